/*
 * Fixed string tables that other code reads by index for labels and choices.
 */
package app.quran2;

public class DataArrays {
    public static final String[] sortOptions = {"-ASC", "-DESC", "DESC", "ASC"};
    public static final String[] translationNames = {"Kemenag th. 2002", "Kemenag th. 1990", "Malay"};
    /**
     * Index-aligned with translationNames: position 1 pairs "Kemenag th. 1990" with
     * "indonesia_old", so the two arrays must change together.
     */
    public static final String[] translationCodes = {"indonesia", "indonesia_old", "melayu"};
    public static final String[] hadithBooks = {"Bulughul Maram", "Riyadus Salihin", "Fathul Bari", "Hadis Arba'in"};
    public static final String[] bookmarkOptions = {"Buat Penanda Ayat", "Tampilkan menu pilihan", "Tampilkan keterangan ayat"};
    /**
     * Twelve entries in order, from Muharram at index 0 to Dzulhijjah at index 11.
     */
    public static final String[] hijriMonths = {"Muharram", "Safar", "Rabiul awwal", "Rabiul akhir", "Jamadil awwal",
                                                "Jamadil akhir", "Rajab", "Sya'ban", "Ramadhan", "Syawal", "Dzulkaidah", "Dzulhijjah"};
    /**
     * Fourteen names, so any index into this array must stay within 0 to 13.
     */
    public static final String[] reciterNames = {"Mishari Rasyid Al-Afasy", "Saad Al-Ghamidi", "Hani Ar Rifai", "Abdul Basit",
                                                "Abdullah Basfar", "Abdullah Al-Mathrud", "Abdurrahman As-Sudais", "Abu Bakar Asy-Syathiri", "Ali Jaber",
                                                "Ali Al-Hudzaifi", "Mahmud Al Husary", "Mahir Al Muaiqly", "Saud As Syuraim", "Yasser Ad Dussary"};
}
