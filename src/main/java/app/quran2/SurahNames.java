package app.quran2;

/**
 * Static tables about the structure of the Quran: 114 surahs, 30 juz and the 8 rubu' of each
 * juz, with pages of the 604-page Madinah mushaf. Every per-surah table has 114 entries, so surah
 * s is read at index s - 1; every per-juz table has 30 entries, so juz j is read at index j - 1.
 * Several names hold the same array because different callers use different names; they are
 * assigned from one table rather than repeated. final fixes only the array reference, so no caller
 * may write into these arrays.
 */
public class SurahNames {
    /**
     * Surah names in the Indonesian latin spelling, e.g. names[0] is "Al-Fatihah" and names[1]
     * "Al-Baqarah". Callers build texts such as "2. Al-Baqarah" and "QS. Al-Baqarah: 255" and later
     * split them on ". ", so no name may contain a dot. Exactly 114 entries: some adapters use
     * names.length as their item count.
     */
    public static final String[] names = {
            "Al-Fatihah", "Al-Baqarah", "Ali 'Imran", "An-Nisa'", "Al-Ma'idah", "Al-An'am",
            "Al-A'raf", "Al-Anfal", "At-Taubah", "Yunus", "Hud", "Yusuf",
            "Ar-Ra'd", "Ibrahim", "Al-Hijr", "An-Nahl", "Al-Isra'", "Al-Kahf",
            "Maryam", "Taha", "Al-Anbiya'", "Al-Hajj", "Al-Mu'minun", "An-Nur",
            "Al-Furqan", "Asy-Syu'ara'", "An-Naml", "Al-Qasas", "Al-'Ankabut", "Ar-Rum",
            "Luqman", "As-Sajdah", "Al-Ahzab", "Saba'", "Fatir", "Yasin",
            "As-Saffat", "Sad", "Az-Zumar", "Gafir", "Fussilat", "Asy-Syura",
            "Az-Zukhruf", "Ad-Dukhan", "Al-Jasiyah", "Al-Ahqaf", "Muhammad", "Al-Fath",
            "Al-Hujurat", "Qaf", "Az-Zariyat", "At-Tur", "An-Najm", "Al-Qamar",
            "Ar-Rahman", "Al-Waqi'ah", "Al-Hadid", "Al-Mujadilah", "Al-Hasyr", "Al-Mumtahanah",
            "As-Saff", "Al-Jumu'ah", "Al-Munafiqun", "At-Tagabun", "At-Talaq", "At-Tahrim",
            "Al-Mulk", "Al-Qalam", "Al-Haqqah", "Al-Ma'arij", "Nuh", "Al-Jinn",
            "Al-Muzzammil", "Al-Muddassir", "Al-Qiyamah", "Al-Insan", "Al-Mursalat", "An-Naba'",
            "An-Nazi'at", "'Abasa", "At-Takwir", "Al-Infitar", "Al-Mutaffifin", "Al-Insyiqaq",
            "Al-Buruj", "At-Tariq", "Al-A'la", "Al-Gasyiyah", "Al-Fajr", "Al-Balad",
            "Asy-Syams", "Al-Lail", "Ad-Duha", "Asy-Syarh", "At-Tin", "Al-'Alaq",
            "Al-Qadr", "Al-Bayyinah", "Az-Zalzalah", "Al-'Adiyat", "Al-Qari'ah", "At-Takasur",
            "Al-'Asr", "Al-Humazah", "Al-Fil", "Quraisy", "Al-Ma'un", "Al-Kausar",
            "Al-Kafirun", "An-Nasr", "Al-Lahab", "Al-Ikhlas", "Al-Falaq", "An-Nas"
    };

    /**
     * Surah names in the Kemenag latin transliteration with diacritics, e.g. "Al-F\u0101ti\u1E25ah".
     * The reader (PageListFragment) shows the entry bare, without a number, as the surah heading in
     * surah mode; juz mode uses "n. " + names[n - 1] instead. Indexed by surah - 1.
     */
    public static final String[] latinNames = {
            "Al-F\u0101ti\u1E25ah", "Al-Baqarah", "\u0100li \u2018Imr\u0101n", "An-Nis\u0101'", // 1-4
            "Al-M\u0101'idah", "Al-An\u2018\u0101m", "Al-A\u2018r\u0101f", "Al-Anf\u0101l", // 5-8
            "At-Taubah", "Y\u016Bnus", "H\u016Bd", "Y\u016Bsuf", // 9-12
            "Ar-Ra\u2018d", "Ibr\u0101h\u012Bm", "Al-\u1E24ijr", "An-Na\u1E25l", // 13-16
            "Al-Isr\u0101'", "Al-Kahf", "Maryam", "\u1E6C\u0101h\u0101", // 17-20
            "Al-Anbiy\u0101'", "Al-\u1E24ajj", "Al-Mu'min\u016Bn", "An-N\u016Br", // 21-24
            "Al-Furq\u0101n", "Asy-Syu\u2018ar\u0101'", "An-Naml", "Al-Qa\u1E63a\u1E63", // 25-28
            "Al-\u2018Ankab\u016Bt", "Ar-R\u016Bm", "Luqm\u0101n", "As-Sajdah", // 29-32
            "Al-A\u1E25z\u0101b", "Saba'", "F\u0101\u1E6Dir", "Y\u0101s\u012Bn", // 33-36
            "A\u1E63-\u1E62\u0101ff\u0101t", "\u1E62\u0101d", "Az-Zumar", "G\u0101fir", // 37-40
            "Fu\u1E63\u1E63ilat", "Asy-Sy\u016Br\u0101", "Az-Zukhruf", "Ad-Dukh\u0101n", // 41-44
            "Al-J\u0101\u1E61iyah", "Al-A\u1E25q\u0101f", "Mu\u1E25ammad", "Al-Fat\u1E25", // 45-48
            "Al-\u1E24ujur\u0101t", "Q\u0101f", "A\u017C-\u017B\u0101riy\u0101t", "A\u1E6D-\u1E6C\u016Br", // 49-52
            "An-Najm", "Al-Qamar", "Ar-Ra\u1E25m\u0101n", "Al-W\u0101qi\u2018ah", // 53-56
            "Al-\u1E24ad\u012Bd", "Al-Muj\u0101dilah", "Al-\u1E24asyr", "Al-Mumta\u1E25anah", // 57-60
            "A\u1E63-\u1E62aff", "Al-Jumu\u2018ah", "Al-Mun\u0101fiq\u016Bn", "At-Tag\u0101bun", // 61-64
            "A\u1E6D-\u1E6Cal\u0101q", "At-Ta\u1E25r\u012Bm", "Al-Mulk", "Al-Qalam", // 65-68
            "Al-\u1E24\u0101qqah", "Al-Ma\u2018\u0101rij", "N\u016B\u1E25", "Al-Jinn", // 69-72
            "Al-Muzzammil", "Al-Mudda\u1E61\u1E61ir", "Al-Qiy\u0101mah", "Al-Ins\u0101n", // 73-76
            "Al-Mursal\u0101t", "An-Naba'", "An-N\u0101zi\u2018\u0101t", "\u2018Abasa", // 77-80
            "At-Takw\u012Br", "Al-Infi\u1E6D\u0101r", "Al-Mu\u1E6Daffif\u012Bn", "Al-Insyiq\u0101q", // 81-84
            "Al-Bur\u016Bj", "A\u1E6D-\u1E6C\u0101riq", "Al-A\u2018l\u0101", "Al-G\u0101syiyah", // 85-88
            "Al-Fajr", "Al-Balad", "Asy-Syams", "Al-Lail", // 89-92
            "A\u1E0D-\u1E0Cu\u1E25\u0101", "Asy-Syar\u1E25", "At-T\u012Bn", "Al-\u2018Alaq", // 93-96
            "Al-Qadr", "Al-Bayyinah", "Az-Zalzalah", "Al-\u2018\u0100diy\u0101t", // 97-100
            "Al-Q\u0101ri\u2018ah", "At-Tak\u0101\u1E61ur", "Al-\u2018A\u1E63r", "Al-Humazah", // 101-104
            "Al-F\u012Bl", "Quraisy", "Al-M\u0101\u2018\u016Bn", "Al-Kau\u1E61ar", // 105-108
            "Al-K\u0101fir\u016Bn", "An-Na\u1E63r", "Al-Lahab", "Al-Ikhl\u0101\u1E63", // 109-112
            "Al-Falaq", "An-N\u0101s" // 113-114
    };

    /**
     * Surah names in Arabic script, shown next to the latin name in the surah list
     * (colorpicker.SurahListAdapter). Indexed by surah - 1, like names.
     */
    public static final String[] secondaryNames = {
            "\u0627\u0644\u0641\u0627\u062A\u062D\u0629", // 1 Al-Fatihah
            "\u0627\u0644\u0628\u0642\u0631\u0629", // 2 Al-Baqarah
            "\u0622\u0644 \u0639\u0645\u0631\u0627\u0646", // 3 Ali 'Imran
            "\u0627\u0644\u0646\u0633\u0627\u0621", // 4 An-Nisa'
            "\u0627\u0644\u0645\u0627\u0626\u062F\u0629", // 5 Al-Ma'idah
            "\u0627\u0644\u0623\u0646\u0639\u0627\u0645", // 6 Al-An'am
            "\u0627\u0644\u0623\u0639\u0631\u0627\u0641", // 7 Al-A'raf
            "\u0627\u0644\u0623\u0646\u0641\u0627\u0644", // 8 Al-Anfal
            "\u0627\u0644\u062A\u0648\u0628\u0629", // 9 At-Taubah
            "\u064A\u0648\u0646\u0633", // 10 Yunus
            "\u0647\u0648\u062F", // 11 Hud
            "\u064A\u0648\u0633\u0641", // 12 Yusuf
            "\u0627\u0644\u0631\u0639\u062F", // 13 Ar-Ra'd
            "\u0625\u0628\u0631\u0627\u0647\u064A\u0645", // 14 Ibrahim
            "\u0627\u0644\u062D\u062C\u0631", // 15 Al-Hijr
            "\u0627\u0644\u0646\u062D\u0644", // 16 An-Nahl
            "\u0627\u0644\u0625\u0633\u0631\u0627\u0621", // 17 Al-Isra'
            "\u0627\u0644\u0643\u0647\u0641", // 18 Al-Kahf
            "\u0645\u0631\u064A\u0645", // 19 Maryam
            "\u0637\u0647", // 20 Taha
            "\u0627\u0644\u0623\u0646\u0628\u064A\u0627\u0621", // 21 Al-Anbiya'
            "\u0627\u0644\u062D\u062C", // 22 Al-Hajj
            "\u0627\u0644\u0645\u0624\u0645\u0646\u0648\u0646", // 23 Al-Mu'minun
            "\u0627\u0644\u0646\u0648\u0631", // 24 An-Nur
            "\u0627\u0644\u0641\u0631\u0642\u0627\u0646", // 25 Al-Furqan
            "\u0627\u0644\u0634\u0639\u0631\u0627\u0621", // 26 Asy-Syu'ara'
            "\u0627\u0644\u0646\u0645\u0644", // 27 An-Naml
            "\u0627\u0644\u0642\u0635\u0635", // 28 Al-Qasas
            "\u0627\u0644\u0639\u0646\u0643\u0628\u0648\u062A", // 29 Al-'Ankabut
            "\u0627\u0644\u0631\u0648\u0645", // 30 Ar-Rum
            "\u0644\u0642\u0645\u0627\u0646", // 31 Luqman
            "\u0627\u0644\u0633\u062C\u062F\u0629", // 32 As-Sajdah
            "\u0627\u0644\u0623\u062D\u0632\u0627\u0628", // 33 Al-Ahzab
            "\u0633\u0628\u0623", // 34 Saba'
            "\u0641\u0627\u0637\u0631", // 35 Fatir
            "\u064A\u0633", // 36 Yasin
            "\u0627\u0644\u0635\u0627\u0641\u0627\u062A", // 37 As-Saffat
            "\u0635", // 38 Sad
            "\u0627\u0644\u0632\u0645\u0631", // 39 Az-Zumar
            "\u063A\u0627\u0641\u0631", // 40 Gafir
            "\u0641\u0635\u0644\u062A", // 41 Fussilat
            "\u0627\u0644\u0634\u0648\u0631\u0649", // 42 Asy-Syura
            "\u0627\u0644\u0632\u062E\u0631\u0641", // 43 Az-Zukhruf
            "\u0627\u0644\u062F\u062E\u0627\u0646", // 44 Ad-Dukhan
            "\u0627\u0644\u062C\u0627\u062B\u064A\u0629", // 45 Al-Jasiyah
            "\u0627\u0644\u0623\u062D\u0642\u0627\u0641", // 46 Al-Ahqaf
            "\u0645\u062D\u0645\u062F", // 47 Muhammad
            "\u0627\u0644\u0641\u062A\u062D", // 48 Al-Fath
            "\u0627\u0644\u062D\u062C\u0631\u0627\u062A", // 49 Al-Hujurat
            "\u0642", // 50 Qaf
            "\u0627\u0644\u0630\u0627\u0631\u064A\u0627\u062A", // 51 Az-Zariyat
            "\u0627\u0644\u0637\u0648\u0631", // 52 At-Tur
            "\u0627\u0644\u0646\u062C\u0645", // 53 An-Najm
            "\u0627\u0644\u0642\u0645\u0631", // 54 Al-Qamar
            "\u0627\u0644\u0631\u062D\u0645\u0646", // 55 Ar-Rahman
            "\u0627\u0644\u0648\u0627\u0642\u0639\u0629", // 56 Al-Waqi'ah
            "\u0627\u0644\u062D\u062F\u064A\u062F", // 57 Al-Hadid
            "\u0627\u0644\u0645\u062C\u0627\u062F\u0644\u0629", // 58 Al-Mujadilah
            "\u0627\u0644\u062D\u0634\u0631", // 59 Al-Hasyr
            "\u0627\u0644\u0645\u0645\u062A\u062D\u0646\u0629", // 60 Al-Mumtahanah
            "\u0627\u0644\u0635\u0641", // 61 As-Saff
            "\u0627\u0644\u062C\u0645\u0639\u0629", // 62 Al-Jumu'ah
            "\u0627\u0644\u0645\u0646\u0627\u0641\u0642\u0648\u0646", // 63 Al-Munafiqun
            "\u0627\u0644\u062A\u063A\u0627\u0628\u0646", // 64 At-Tagabun
            "\u0627\u0644\u0637\u0644\u0627\u0642", // 65 At-Talaq
            "\u0627\u0644\u062A\u062D\u0631\u064A\u0645", // 66 At-Tahrim
            "\u0627\u0644\u0645\u0644\u0643", // 67 Al-Mulk
            "\u0627\u0644\u0642\u0644\u0645", // 68 Al-Qalam
            "\u0627\u0644\u062D\u0627\u0642\u0629", // 69 Al-Haqqah
            "\u0627\u0644\u0645\u0639\u0627\u0631\u062C", // 70 Al-Ma'arij
            "\u0646\u0648\u062D", // 71 Nuh
            "\u0627\u0644\u062C\u0646", // 72 Al-Jinn
            "\u0627\u0644\u0645\u0632\u0645\u0644", // 73 Al-Muzzammil
            "\u0627\u0644\u0645\u062F\u062B\u0631", // 74 Al-Muddassir
            "\u0627\u0644\u0642\u064A\u0627\u0645\u0629", // 75 Al-Qiyamah
            "\u0627\u0644\u0625\u0646\u0633\u0627\u0646", // 76 Al-Insan
            "\u0627\u0644\u0645\u0631\u0633\u0644\u0627\u062A", // 77 Al-Mursalat
            "\u0627\u0644\u0646\u0628\u0623", // 78 An-Naba'
            "\u0627\u0644\u0646\u0627\u0632\u0639\u0627\u062A", // 79 An-Nazi'at
            "\u0639\u0628\u0633", // 80 'Abasa
            "\u0627\u0644\u062A\u0643\u0648\u064A\u0631", // 81 At-Takwir
            "\u0627\u0644\u0627\u0646\u0641\u0637\u0627\u0631", // 82 Al-Infitar
            "\u0627\u0644\u0645\u0637\u0641\u0641\u064A\u0646", // 83 Al-Mutaffifin
            "\u0627\u0644\u0627\u0646\u0634\u0642\u0627\u0642", // 84 Al-Insyiqaq
            "\u0627\u0644\u0628\u0631\u0648\u062C", // 85 Al-Buruj
            "\u0627\u0644\u0637\u0627\u0631\u0642", // 86 At-Tariq
            "\u0627\u0644\u0623\u0639\u0644\u0649", // 87 Al-A'la
            "\u0627\u0644\u063A\u0627\u0634\u064A\u0629", // 88 Al-Gasyiyah
            "\u0627\u0644\u0641\u062C\u0631", // 89 Al-Fajr
            "\u0627\u0644\u0628\u0644\u062F", // 90 Al-Balad
            "\u0627\u0644\u0634\u0645\u0633", // 91 Asy-Syams
            "\u0627\u0644\u0644\u064A\u0644", // 92 Al-Lail
            "\u0627\u0644\u0636\u062D\u0649", // 93 Ad-Duha
            "\u0627\u0644\u0634\u0631\u062D", // 94 Asy-Syarh
            "\u0627\u0644\u062A\u064A\u0646", // 95 At-Tin
            "\u0627\u0644\u0639\u0644\u0642", // 96 Al-'Alaq
            "\u0627\u0644\u0642\u062F\u0631", // 97 Al-Qadr
            "\u0627\u0644\u0628\u064A\u0646\u0629", // 98 Al-Bayyinah
            "\u0627\u0644\u0632\u0644\u0632\u0644\u0629", // 99 Az-Zalzalah
            "\u0627\u0644\u0639\u0627\u062F\u064A\u0627\u062A", // 100 Al-'Adiyat
            "\u0627\u0644\u0642\u0627\u0631\u0639\u0629", // 101 Al-Qari'ah
            "\u0627\u0644\u062A\u0643\u0627\u062B\u0631", // 102 At-Takasur
            "\u0627\u0644\u0639\u0635\u0631", // 103 Al-'Asr
            "\u0627\u0644\u0647\u0645\u0632\u0629", // 104 Al-Humazah
            "\u0627\u0644\u0641\u064A\u0644", // 105 Al-Fil
            "\u0642\u0631\u064A\u0634", // 106 Quraisy
            "\u0627\u0644\u0645\u0627\u0639\u0648\u0646", // 107 Al-Ma'un
            "\u0627\u0644\u0643\u0648\u062B\u0631", // 108 Al-Kausar
            "\u0627\u0644\u0643\u0627\u0641\u0631\u0648\u0646", // 109 Al-Kafirun
            "\u0627\u0644\u0646\u0635\u0631", // 110 An-Nasr
            "\u0627\u0644\u0644\u0647\u0628", // 111 Al-Lahab
            "\u0627\u0644\u0625\u062E\u0644\u0627\u0635", // 112 Al-Ikhlas
            "\u0627\u0644\u0641\u0644\u0642", // 113 Al-Falaq
            "\u0627\u0644\u0646\u0627\u0633" // 114 An-Nas
    };

    /**
     * Number of ayahs in each surah, indexed by surah - 1 (ayahCounts[0] is 7, ayahCounts[1] is 286).
     * The 114 values add up to 6236. Callers accept ayah numbers 1..ayahCounts[surah - 1].
     */
    public static final int[] ayahCounts = {
            7, 286, 200, 176, 120, 165, 206, 75, 129, 109, // 1-10
            123, 111, 43, 52, 99, 128, 111, 110, 98, 135, // 11-20
            112, 78, 118, 64, 77, 227, 93, 88, 69, 60, // 21-30
            34, 30, 73, 54, 45, 83, 182, 88, 75, 85, // 31-40
            54, 53, 89, 59, 37, 35, 38, 29, 18, 45, // 41-50
            60, 49, 62, 55, 78, 96, 29, 22, 24, 13, // 51-60
            14, 11, 11, 18, 12, 12, 30, 52, 52, 44, // 61-70
            28, 28, 20, 56, 40, 31, 50, 40, 46, 42, // 71-80
            29, 19, 36, 25, 22, 17, 19, 26, 30, 20, // 81-90
            15, 21, 11, 8, 8, 19, 5, 8, 8, 11, // 91-100
            11, 8, 3, 9, 5, 4, 7, 3, 6, 3, // 101-110
            5, 4, 5, 6 // 111-114
    };

    /** Labels for the place of revelation; typeIndexes holds an index into this array. */
    public static final String[] typeLabels = {"Makkiyah", "Madaniyah"};
    /**
     * For each surah (index surah - 1), 0 for Makkiyah or 1 for Madaniyah, read as
     * typeLabels[typeIndexes[surah - 1]].
     */
    public static final int[] typeIndexes = {
            0, 1, 1, 1, 1, 0, 0, 1, 1, 0, // 1-10
            0, 0, 1, 0, 0, 0, 0, 0, 0, 0, // 11-20
            0, 1, 0, 1, 0, 0, 0, 0, 0, 0, // 21-30
            0, 0, 1, 0, 0, 0, 0, 0, 0, 0, // 31-40
            0, 0, 0, 0, 0, 0, 1, 1, 1, 0, // 41-50
            0, 0, 0, 0, 1, 0, 1, 1, 1, 1, // 51-60
            1, 1, 1, 1, 1, 1, 0, 0, 0, 0, // 61-70
            0, 0, 0, 0, 0, 1, 0, 0, 0, 0, // 71-80
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, // 81-90
            0, 0, 0, 0, 0, 0, 0, 1, 1, 0, // 91-100
            0, 0, 0, 0, 0, 0, 0, 0, 0, 1, // 101-110
            0, 0, 0, 0 // 111-114
    };

    /**
     * For each surah (index surah - 1), {juz, page} of its first ayah, page being the mushaf page
     * 1..604. AlQuranActivity shows the pair through R.string.juz_title when a surah page is
     * selected, the same slot its "bX5T" scroll event later fills with the juz and page of the
     * ayah on screen.
     */
    public static final int[][] surahRanges = {
            {1, 1}, {1, 2}, {3, 50}, {4, 77}, {6, 106}, {7, 128}, // 1-6
            {8, 151}, {9, 177}, {10, 187}, {11, 208}, {11, 221}, {12, 235}, // 7-12
            {13, 249}, {13, 255}, {14, 262}, {14, 267}, {15, 282}, {15, 293}, // 13-18
            {16, 305}, {16, 312}, {17, 322}, {17, 332}, {18, 342}, {18, 350}, // 19-24
            {18, 359}, {19, 367}, {19, 377}, {20, 385}, {20, 396}, {21, 404}, // 25-30
            {21, 411}, {21, 415}, {21, 418}, {22, 428}, {22, 434}, {22, 440}, // 31-36
            {23, 446}, {23, 453}, {23, 458}, {24, 467}, {24, 477}, {25, 483}, // 37-42
            {25, 489}, {25, 496}, {25, 499}, {26, 502}, {26, 507}, {26, 511}, // 43-48
            {26, 515}, {26, 518}, {26, 520}, {27, 523}, {27, 526}, {27, 528}, // 49-54
            {27, 531}, {27, 534}, {27, 537}, {28, 542}, {28, 545}, {28, 549}, // 55-60
            {28, 551}, {28, 553}, {28, 554}, {28, 556}, {28, 558}, {28, 560}, // 61-66
            {29, 562}, {29, 564}, {29, 566}, {29, 568}, {29, 570}, {29, 572}, // 67-72
            {29, 574}, {29, 575}, {29, 577}, {29, 578}, {29, 580}, {30, 582}, // 73-78
            {30, 583}, {30, 585}, {30, 586}, {30, 587}, {30, 587}, {30, 589}, // 79-84
            {30, 590}, {30, 591}, {30, 591}, {30, 592}, {30, 593}, {30, 594}, // 85-90
            {30, 595}, {30, 595}, {30, 596}, {30, 596}, {30, 597}, {30, 597}, // 91-96
            {30, 598}, {30, 598}, {30, 599}, {30, 599}, {30, 600}, {30, 600}, // 97-102
            {30, 601}, {30, 601}, {30, 601}, {30, 602}, {30, 602}, {30, 602}, // 103-108
            {30, 603}, {30, 603}, {30, 603}, {30, 604}, {30, 604}, {30, 604} // 109-114
    };

    /**
     * The 8 rubu' (quarter-hizb) starts of each juz: juzMarkers[juz - 1][rubu - 1] is
     * {row, surah, ayah}, where row is the 1-based position of that ayah among the ayahs of the juz
     * (the row_juz column of the alquran table), so rubu' 1 of every juz is the juz start at row 1.
     * JuzOverviewFragment opens the juz reader at that row.
     */
    public static final int[][][] juzMarkers = {
            {{1, 1, 1}, {33, 2, 26}, {51, 2, 44}, {67, 2, 60},
                {82, 2, 75}, {99, 2, 92}, {113, 2, 106}, {131, 2, 124}}, // juz 1
            {{1, 2, 142}, {17, 2, 158}, {36, 2, 177}, {48, 2, 189},
                {62, 2, 203}, {78, 2, 219}, {92, 2, 233}, {102, 2, 243}}, // juz 2
            {{1, 2, 253}, {11, 2, 263}, {20, 2, 272}, {31, 2, 283},
                {49, 3, 15}, {67, 3, 33}, {86, 3, 52}, {109, 3, 75}}, // juz 3
            {{1, 3, 93}, {21, 3, 113}, {41, 3, 133}, {61, 3, 153},
                {79, 3, 171}, {94, 3, 186}, {109, 4, 1}, {120, 4, 12}}, // juz 4
            {{1, 4, 24}, {13, 4, 36}, {35, 4, 58}, {51, 4, 74},
                {65, 4, 88}, {77, 4, 100}, {91, 4, 114}, {112, 4, 135}}, // juz 5
            {{1, 4, 148}, {16, 4, 163}, {30, 5, 1}, {41, 5, 12},
                {56, 5, 27}, {70, 5, 41}, {80, 5, 51}, {96, 5, 67}}, // juz 6
            {{1, 5, 82}, {16, 5, 97}, {28, 5, 109}, {52, 6, 13},
                {75, 6, 36}, {98, 6, 59}, {113, 6, 74}, {134, 6, 95}}, // juz 7
            {{1, 6, 111}, {17, 6, 127}, {31, 6, 141}, {41, 6, 151},
                {56, 7, 1}, {86, 7, 31}, {102, 7, 47}, {120, 7, 65}}, // juz 8
            {{1, 7, 88}, {30, 7, 117}, {55, 7, 142}, {69, 7, 156},
                {84, 7, 171}, {102, 7, 189}, {120, 8, 1}, {141, 8, 22}}, // juz 9
            {{1, 8, 41}, {21, 8, 61}, {36, 9, 1}, {54, 9, 19},
                {69, 9, 34}, {81, 9, 46}, {95, 9, 60}, {110, 9, 75}}, // juz 10
            {{1, 9, 93}, {19, 9, 111}, {30, 9, 122}, {48, 10, 11},
                {63, 10, 26}, {90, 10, 53}, {108, 10, 71}, {127, 10, 90}}, // juz 11
            {{1, 11, 6}, {19, 11, 24}, {36, 11, 41}, {56, 11, 61},
                {79, 11, 84}, {103, 11, 108}, {125, 12, 7}, {148, 12, 30}}, // juz 12
            {{1, 12, 53}, {25, 12, 77}, {49, 12, 101}, {64, 13, 5},
                {78, 13, 19}, {94, 13, 35}, {112, 14, 10}, {130, 14, 28}}, // juz 13
            {{1, 15, 1}, {50, 15, 50}, {100, 16, 1}, {129, 16, 30},
                {150, 16, 51}, {174, 16, 75}, {189, 16, 90}, {210, 16, 111}}, // juz 14
            {{1, 17, 1}, {23, 17, 23}, {50, 17, 50}, {70, 17, 70},
                {99, 17, 99}, {128, 18, 17}, {143, 18, 32}, {162, 18, 51}}, // juz 15
            {{1, 18, 75}, {25, 18, 99}, {58, 19, 22}, {95, 19, 59},
                {135, 20, 1}, {189, 20, 55}, {217, 20, 83}, {245, 20, 111}}, // juz 16
            {{1, 21, 1}, {29, 21, 29}, {51, 21, 51}, {83, 21, 83},
                {113, 22, 1}, {131, 22, 19}, {150, 22, 38}, {172, 22, 60}}, // juz 17
            {{1, 23, 1}, {36, 23, 36}, {75, 23, 75}, {119, 24, 1},
                {139, 24, 21}, {153, 24, 35}, {171, 24, 53}, {183, 25, 1}}, // juz 18
            {{1, 25, 21}, {33, 25, 53}, {58, 26, 1}, {109, 26, 52},
                {168, 26, 111}, {238, 26, 181}, {285, 27, 1}, {311, 27, 27}}, // juz 19
            {{1, 27, 56}, {27, 27, 82}, {50, 28, 12}, {67, 28, 29},
                {89, 28, 51}, {114, 28, 76}, {127, 29, 1}, {152, 29, 26}}, // juz 20
            {{1, 29, 46}, {25, 30, 1}, {55, 30, 31}, {78, 30, 54},
                {106, 31, 22}, {129, 32, 11}, {149, 33, 1}, {166, 33, 18}}, // juz 21
            {{1, 33, 31}, {21, 33, 51}, {30, 33, 60}, {53, 34, 10},
                {67, 34, 24}, {89, 34, 46}, {112, 35, 15}, {138, 35, 41}}, // juz 22
            {{1, 36, 28}, {33, 36, 60}, {78, 37, 22}, {139, 37, 83},
                {201, 37, 145}, {259, 38, 21}, {290, 38, 52}, {334, 39, 8}}, // juz 23
            {{1, 39, 32}, {22, 39, 53}, {45, 40, 1}, {65, 40, 21},
                {85, 40, 41}, {110, 40, 66}, {138, 41, 9}, {154, 41, 25}}, // juz 24
            {{1, 41, 47}, {21, 42, 13}, {35, 42, 27}, {59, 42, 51},
                {85, 43, 24}, {118, 43, 57}, {167, 44, 17}, {221, 45, 12}}, // juz 25
            {{1, 46, 1}, {21, 46, 21}, {45, 47, 10}, {68, 47, 33},
                {91, 48, 18}, {103, 49, 1}, {116, 49, 14}, {147, 50, 27}}, // juz 26
            {{1, 51, 31}, {54, 52, 24}, {105, 53, 26}, {150, 54, 9},
                {197, 55, 1}, {275, 56, 1}, {349, 56, 75}, {386, 57, 16}}, // juz 27
            {{1, 58, 1}, {14, 58, 14}, {33, 59, 11}, {53, 60, 7},
                {74, 62, 1}, {88, 63, 4}, {114, 65, 1}, {126, 66, 1}}, // juz 28
            {{1, 67, 1}, {31, 68, 1}, {83, 69, 1}, {153, 70, 19},
                {207, 72, 1}, {254, 73, 20}, {311, 75, 1}, {369, 76, 19}}, // juz 29
            {{1, 78, 1}, {87, 80, 1}, {158, 82, 1}, {213, 84, 1},
                {277, 87, 1}, {352, 90, 1}, {419, 94, 1}, {483, 100, 9}} // juz 30
    };
    /**
     * The juzMarkers rows reordered as {surah, ayah, row}, for the juz drawer
     * (bookmarks.JuzListFragment): juzRanges[juz - 1][rubu - 1]. Filled from juzMarkers below.
     */
    public static final int[][][] juzRanges = new int[30][8][];

    /** Start page (1..604) of each juz in the Madinah mushaf, indexed by juz - 1. */
    public static final int[] juzPages = {
            1, 22, 42, 62, 82, 102, 121, 142, 162, 182, // 1-10
            201, 222, 242, 262, 282, 302, 322, 342, 362, 382, // 11-20
            402, 422, 442, 462, 482, 502, 522, 542, 562, 582 // 21-30
    };
    /**
     * Surah of the first ayah of each juz, indexed by juz - 1 (juzStartSurah[1] is 2). Filled from
     * juzMarkers below.
     */
    public static final int[] juzStartSurah = new int[30];
    /**
     * The same array as juzPages: the start page of each juz. AlQuranActivity shows it next to
     * surahNames[juzStartSurah[juz - 1] - 1] through R.string.surah_title, the slot its "bX5T"
     * scroll event fills with the page on screen. The first ayah of a juz is
     * juzMarkers[juz - 1][0][2].
     */
    public static final int[] juzStartAyah = juzPages;
    /**
     * Number of ayahs in each juz as text ("148" for juz 1), indexed by juz - 1, shown through
     * R.string.juzAyahCount and juzAyahCountWithPage. Filled from juzMarkers and ayahCounts below;
     * the 30 values add up to 6236.
     */
    public static final String[] juzDescriptions = new String[30];

    /**
     * Database files left by older versions of the app that SplashScreenConfig deletes at start:
     * the earlier copies of the Quran text database and of the extra tafsir database, which
     * alquran_database.db and tambahan_tafsir.db replaced. They hold no user data. Never list
     * alquran_database.db, data_user.db, tambahan_tafsir.db or user_pref.db here (user_pref.db is
     * migrated into data_user.db, not deleted), nor the name of any database still in use.
     */
    public static final String[] legacyDatabaseNames = {"alquran_v1.db", "alquran_v2.db", "tafsir_v1.db"};

    static {
        // Index of the first ayah of each surah in the whole Quran, counting from 0.
        int[] surahStart = new int[ayahCounts.length + 1];
        for (int s = 0; s < ayahCounts.length; s++) {
            surahStart[s + 1] = surahStart[s] + ayahCounts[s];
        }
        for (int j = 0; j < 30; j++) {
            for (int r = 0; r < 8; r++) {
                int[] m = juzMarkers[j][r];
                juzRanges[j][r] = new int[]{m[1], m[2], m[0]};
            }
            int[] first = juzMarkers[j][0];
            juzStartSurah[j] = first[1];
            int start = surahStart[first[1] - 1] + first[2] - 1;
            int end;
            if (j < 29) {
                int[] next = juzMarkers[j + 1][0];
                end = surahStart[next[1] - 1] + next[2] - 1;
            } else {
                end = surahStart[ayahCounts.length];
            }
            juzDescriptions[j] = String.valueOf(end - start);
        }
    }
}
