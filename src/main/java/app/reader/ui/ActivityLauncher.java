/*
 * Static helpers that turn a surah/ayah position and a few flags into explicit Intents for the
 * reader's screens, plus two actions done in place: building shareable ayah text and storing a
 * bookmark. Each open method packs its arguments under short fixed keys, in a Bundle or as direct
 * extras, and calls startActivity on the given Context, so the receiving activity must read back
 * the same keys with the same types. A key can carry different types for different targets: "fK0I"
 * holds a String for the asbabun and kamus screens but a boolean for the new-folder, new-notes and
 * word screens. No state is kept between calls.
 */
package app.reader.ui;

import app.database.BookmarkRepository;
import app.database.QuranQueries;
import app.quran.AppUtils;
import app.quran2.SurahNames;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pro.line.quran.asbabun.AsbabunActivity;
import com.pro.line.quran.daftarsurah.ActivityNewFolder;
import com.pro.line.quran.daftarsurah.ActivityNewNotes;
import com.pro.line.quran.daftarsurah.DaftarSurahActivity;
import com.pro.line.quran.hadis.HadisActivity;
import com.pro.line.quran.kamus.KamusActivity;
import com.pro.line.quran.page.MushafActivity;
import com.pro.line.quran.reader.AlQuranActivity;
import com.pro.line.quran.shareayat.ShareAyatActivity;
import com.pro.line.quran.tafsir.TafsirActivity;
import com.pro.line.quran.wordbyword.WordActivity;

public class ActivityLauncher {
	
	/**
	 * Reads the ayah's columns from the three named tables and joins Arabic, Latin and translation
	 * with blank lines between them. It then adds a citation line and passes the whole text to
	 * AppUtils.shareText. For surah 2, ayah 255 the last line is "Q.S " + names[1] + " [2] : 255".
	 */
	public static void showAyatCopy(Context context, int surah, int ayah, String latinTableName, String translationTableName, String tafsirTableName) {

		CharSequence arabic;
		// The result is read by index (0 Arabic, 1 Latin, 2 translation), so the returned array
		// must hold at least three entries.
		String[] results = QuranQueries.getAyatColumns(context, latinTableName, translationTableName, tafsirTableName, surah, ayah);
		String nam = results[0];

		// Only the Arabic text is normalized; the Latin and translation are appended exactly as
		// returned.
		nam = AppUtils.normalizeQuranText(nam);
		arabic = nam;
		CharSequence latin = results[1];
		CharSequence translation = results[2];

		// surah is 1-based while names is 0-based, so surah 1 reads names[0]; a surah below 1 or
		// beyond the array length throws ArrayIndexOutOfBoundsException.
		String SurName = SurahNames.names[surah - 1];

		StringBuilder builder = new StringBuilder();
		builder.append(arabic);
		builder.append("\n\n");
		builder.append(latin);
		builder.append("\n\n");
		builder.append(translation);
		builder.append("\n\n");
		builder.append("Q.S ");
		builder.append(SurName);
		builder.append(" [");
		builder.append(surah);
		builder.append("]");
		builder.append(" : ");
		builder.append(ayah);

		AppUtils.shareText(context, builder.toString());
	}
	
	/**
	 * No launch flags are set, so each call starts a new AlQuranActivity unless the activity's
	 * declared launch mode says otherwise; replace is only passed along for the target to act on.
	 */
	public static void openQuran(Context context, int surah, int ayah, boolean replace) {
		Bundle bundle = new Bundle();
		bundle.putInt("qP4S", surah);
		bundle.putInt("hR0M", ayah);
		bundle.putBoolean("aE9F", replace);

		Intent intent = new Intent(context, AlQuranActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	public static void openAsbabun(Context context, int surah, int ayah, String SurNam) {
		Intent intent = new Intent(context, AsbabunActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("tU6Y", surah);
		bundle.putInt("yX8Q", ayah);
		bundle.putString("fK0I", SurNam);
		intent.putExtras(bundle);
		// REORDER_TO_FRONT brings an existing AsbabunActivity in the task to the front instead of
		// creating another, and the new extras then arrive through onNewIntent rather than
		// onCreate; setFlags also replaces any flags set earlier on this intent.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		context.startActivity(intent);
	}
	
	/**
	 * The extras are put on the Intent directly rather than through a Bundle; the receiver reads
	 * both back as ints.
	 */
	public static void openDaftarSurah(Context context, int selectTab, int tabPosition) {
		Intent intent = new Intent(context, DaftarSurahActivity.class);
		intent.putExtra("bottomPosX", selectTab);
		intent.putExtra("tabPosX", tabPosition);
		context.startActivity(intent);
	}
	
	public static void openHadis(Context context, int surah, int ayah) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(context, HadisActivity.class);
		bundle.putInt("tU6Y", surah);
		bundle.putInt("yX8Q", ayah);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	/**
	 * The lookup string goes under "fK0I" as a String and the tab index under "TagPos" as an int.
	 */
	public static void openKamus(Context context, int lastTab, String en) {
		Intent intent = new Intent(context, KamusActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("fK0I", en);
		bundle.putInt("TagPos", lastTab);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	/**
	 * Surah and ayah use the same "tU6Y"/"yX8Q" keys as the other ayah screens, so a target can
	 * read a position the same way whatever opened it.
	 */
	public static void openNewFolder(Context context, int surah, int ayah, String fileName, String notes, boolean isFolderEmpty, boolean isNoteSelected) {
		Intent intent = new Intent(context, ActivityNewFolder.class);
		Bundle bundle = new Bundle();
		bundle.putInt("tU6Y", surah);
		bundle.putInt("yX8Q", ayah);
		bundle.putString("gN9B", fileName);
		bundle.putString("qE9P", notes);
		bundle.putBoolean("fK0I", isFolderEmpty);
		bundle.putBoolean("vJ5N", isNoteSelected);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	public static void openNewNotes(Context context, int surah, int ayah, boolean replace, boolean isNoteEmpty) {
		Intent intent = new Intent(context, ActivityNewNotes.class);
		Bundle bundle = new Bundle();
		bundle.putInt("tU6Y", surah);
		bundle.putInt("yX8Q", ayah);
		bundle.putBoolean("fK0I", replace);
		bundle.putBoolean("yI5X", isNoteEmpty );
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	/**
	 * The page number is the only value passed; no surah or ayah goes with it.
	 */
	public static void openMushaf(Context context, int page) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(context, MushafActivity.class);
		bundle.putInt("fU4C", page);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	public static void openShareAyat(Context context, int surah, int ayah) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(context, ShareAyatActivity.class);
		bundle.putInt("tU6Y", surah);
		bundle.putInt("yX8Q", ayah);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	/**
	 * openTafsir and openWord both carry findWordAvailable, but under different keys ("qL3W" here,
	 * "fK0I" in openWord), so each target must read its own key.
	 */
	public static void openTafsir(Context context, int surah, int ayah, boolean findWordAvailable) {
		Intent intent = new Intent(context, TafsirActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("tU6Y", surah);
		bundle.putInt("yX8Q", ayah);
		bundle.putBoolean("qL3W", findWordAvailable);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	public static void openWord(Context context, int surah, int ayah, int wordCount, boolean findWordAvailable) {
		Bundle bundle = new Bundle();
		bundle.putInt("tU6Y", surah);
		bundle.putInt("yX8Q", ayah);
		bundle.putInt("aT2H", wordCount);
		bundle.putBoolean("fK0I", findWordAvailable);
		Intent intent = new Intent(context, WordActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	/**
	 * isNoteSelected picks the store: true writes an ayah bookmark from surah and ayah only, so
	 * juz and hizb are ignored; false writes a juz bookmark from all four. Both are stamped with
	 * the current time and the marker "N".
	 */
	public static void addBookmark(Context context, int surah, int ayah, int juz, int hizb, boolean isNoteSelected) {

		if (isNoteSelected) {
			BookmarkRepository.insertAyatBookmark(context, surah, ayah, AppUtils.currentTimestamp(), "N", "Penanda berhasil dibuat", 2);
		} else {
			// The array's order (surah, ayah, juz, hizb, then 2) is positional, so the values must
			// stay in this order.
			BookmarkRepository.insertJuzBookmark(context, new int[]{surah, ayah, juz, hizb, 2}, AppUtils.currentTimestamp(), "N", true);
		}
	}
}
