package T0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A pool of reusable <code>byte[]</code> buffers, bounded by the total size of the pooled
 * buffers.
 */
public class c_2 {
  /** The pooled buffers, in the order they were returned, oldest first. */
  private final List<byte[]> a = new ArrayList<>();

  /** The pooled buffers, ordered from smallest to largest. */
  private final List<byte[]> b = new ArrayList<>(64);

  /** Total size of the pooled buffers, in bytes. */
  private int c = 0;

  /** The maximum allowed size of the pool, in bytes. */
  private final int d;

  /** Compares buffers by size. */
  protected static final Comparator<byte[]> e =
      new Comparator<byte[]>() {
        @Override
        public int compare(byte[] lhs, byte[] rhs) {
          // Array lengths are never negative, so this subtraction cannot overflow.
          return lhs.length - rhs.length;
        }
      };

  /**
   * Constructs a buffer pool with the specified size limit.
   *
   * @param sizeLimit the maximum size of the pool, in bytes
   */
  public c_2(int sizeLimit) {
    this.d = sizeLimit;
  }

  /** Drops the oldest buffers until the pool fits its size limit. */
  private synchronized void c() {
    // Evicts in return order, oldest first, not by size.
    while (c > d) {
      byte[] buf = a.remove(0);
      b.remove(buf);
      c -= buf.length;
    }
  }

  /**
   * Retrieves a buffer from the pool if one is available in the requested size, or allocates a new
   * one if a pooled one is not available.
   *
   * @param len the minimum required size
   * @return a byte[] buffer of at least the requested size
   */
  public synchronized byte[] a(int len) {
    // b is kept sorted by size, so the first fit is the smallest adequate buffer. It may be longer
    // than len.
    for (int i = 0; i < b.size(); i++) {
      byte[] buf = b.get(i);
      if (buf.length >= len) {
        // Both lists and the size total must be updated together, or c drifts from the pooled
        // contents.
        c -= buf.length;
        b.remove(i);
        a.remove(buf);
        return buf;
      }
    }
    return new byte[len];
  }

  /**
   * Returns a buffer to the pool, throwing away old buffers if the pool would exceed its allotted
   * size.
   *
   * @param buf the buffer to return to the pool
   */
  public synchronized void b(byte[] buf) {
    // Null buffers and buffers larger than the whole limit are never pooled.
    if (buf == null || buf.length > d) {
      return;
    }
    a.add(buf);
    int pos = Collections.binarySearch(b, buf, e);
    if (pos < 0) {
      // A negative result encodes the insertion point. For example, -3 means index 2.
      pos = -pos - 1;
    }
    b.add(pos, buf);
    c += buf.length;
    // Adding first can push the total over the limit, so trimming must follow.
    c();
  }
}
