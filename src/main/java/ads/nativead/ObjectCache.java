/*
 * Holds one shared static WeakHashMap whose entries drop once their keys are collected.
 */
package ads.nativead;

import java.util.WeakHashMap;

@Deprecated
public final class ObjectCache
{
	public static final WeakHashMap cache = new WeakHashMap();
}
