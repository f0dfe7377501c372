PRAGMA user_version = 1;
-- tafsirquery: SELECT t.surah_id AS surah_id, t.ayat_id AS ayat_id, q.indopak AS indopak, q.indonesia_old AS indonesia_old, t.tafsir_text AS tafsir_text, t.tambahan_1 AS tambahan_1, t.tambahan_2 AS tambahan_2, t.tambahan_3 AS tambahan_3, t.tambahan_4 AS tambahan_4 FROM tafsir AS t JOIN alquran AS q ON q.nomorsurah = t.surah_id AND q.nomorayat = t.ayat_id WHERE t.surah_id = %1$d AND t.ayat_id = %2$d
-- tafsirquery as a res/values string (no quotes or XML specials, so verbatim):
--   <string name="tafsirquery">SELECT t.surah_id AS surah_id, t.ayat_id AS ayat_id, q.indopak AS indopak, q.indonesia_old AS indonesia_old, t.tafsir_text AS tafsir_text, t.tambahan_1 AS tambahan_1, t.tambahan_2 AS tambahan_2, t.tambahan_3 AS tambahan_3, t.tambahan_4 AS tambahan_4 FROM tafsir AS t JOIN alquran AS q ON q.nomorsurah = t.surah_id AND q.nomorayat = t.ayat_id WHERE t.surah_id = %1$d AND t.ayat_id = %2$d</string>
-- Positional %1$d/%2$d are used because aapt2 rejects a string with several non-positional
-- %d unless formatted="false"; getString(R.string.tafsirquery, surah, ayat) formats both the same.
--
-- alquran_database.db, opened by AlquranDatabaseHelper (version 1, no-op onCreate). Copied from
-- assets at first start and then WRITTEN (alquran.has_notes), so it must stay a writable copy.
-- Every text value below is a marked sample ([contoh] / Arabic placeholder), not Quran, translation,
-- tafsir or hadith text. Structural values (juz, page_num of the 604-page Madinah mushaf,
-- hizb_number, rubu_number, hizb, row_juz) are real for the ayat written out below:
--   1:1-7 and 2:1-10 (juz 1), 112:1-4, 113:1-5, 114:1-6 (juz 30, page 604).
-- The other ayat of all 114 surahs are made at the end of this file, which says what is real there.

BEGIN TRANSACTION;

-- One row per ayah. Column names are spliced into SQL by the app (script, translation and
-- transliteration codes), so each code must exist as a column:
--   script: indopak, madinah; translation: indonesia, indonesia_old, melayu;
--   transliteration: latin_kemenag, transliterasi.
-- hizb        = rubu' index inside the juz as text '1'..'8' (VerseJumpDialog -> getRowJuz(juz, "n")).
-- hizb_number = hizb 1..60; rubu_number = quarter inside that hizb 1..4.
-- flag_juz    = 'YA' on the ayah that starts a juz, 'TIDAK' on one that starts any other rubu',
--               '-' otherwise (reader header markers "YA"/"TIDAK").
-- row_juz     = 1-based running ayah index inside the juz.
-- jaltelor_id = 1 when the ayah has an asbabun nuzul entry, else 0.
-- hadits_id   = 1 when hadis_terkait has rows for the ayah, else 0.
-- has_notes   = 'H' when a note exists (set by the app), else '-'.
-- ayat_mirip  = similar-ayah link text such as '[2:5]', '-' when none.
CREATE TABLE alquran (
    nomorsurah    INTEGER NOT NULL,
    nomorayat     INTEGER NOT NULL,
    indopak       TEXT NOT NULL,
    madinah       TEXT NOT NULL,
    indonesia     TEXT NOT NULL,
    indonesia_old TEXT NOT NULL,
    melayu        TEXT NOT NULL,
    latin_kemenag TEXT NOT NULL,
    transliterasi TEXT NOT NULL,
    juz           INTEGER NOT NULL,
    page_num      INTEGER NOT NULL,
    hizb_number   INTEGER NOT NULL,
    rubu_number   INTEGER NOT NULL,
    hizb          TEXT NOT NULL,
    flag_juz      TEXT NOT NULL DEFAULT '-',
    row_juz       INTEGER NOT NULL,
    jaltelor_id   INTEGER NOT NULL DEFAULT 0,
    hadits_id     INTEGER NOT NULL DEFAULT 0,
    has_notes     TEXT NOT NULL DEFAULT '-',
    ayat_mirip    TEXT NOT NULL DEFAULT '-',
    UNIQUE (nomorsurah, nomorayat)
);
CREATE INDEX idx_alquran_juz ON alquran (juz);
CREATE INDEX idx_alquran_page ON alquran (page_num);

-- Search index joined to alquran on surah_id/ayat_id; searchtext is matched with LIKE '%q%'.
CREATE TABLE search_term (
    surah_id   INTEGER NOT NULL,
    ayat_id    INTEGER NOT NULL,
    searchtext TEXT NOT NULL,
    UNIQUE (surah_id, ayat_id)
);

-- Read by the tafsirquery resource (TafsirDao.getTafsirItems). tambahan_1..4 are the titles of
-- extra sections ('-' = none); each title is the judul key of lanjutan_tafsir in tambahan_tafsir.db.
CREATE TABLE tafsir (
    surah_id    INTEGER NOT NULL,
    ayat_id     INTEGER NOT NULL,
    tafsir_text TEXT NOT NULL,
    tambahan_1  TEXT NOT NULL DEFAULT '-',
    tambahan_2  TEXT NOT NULL DEFAULT '-',
    tambahan_3  TEXT NOT NULL DEFAULT '-',
    tambahan_4  TEXT NOT NULL DEFAULT '-',
    UNIQUE (surah_id, ayat_id)
);

-- TafsirDao.getTafsirRingkas (TafsirSheet pages: Ringkas Kemenag, Jalalayn, Muyassar).
CREATE TABLE tafsir_ringkas (
    surah_id INTEGER NOT NULL,
    ayat_id  INTEGER NOT NULL,
    tafsir_1 TEXT,
    tafsir_2 TEXT,
    tafsir_3 TEXT,
    UNIQUE (surah_id, ayat_id)
);

-- Hadith books: kitab_id is the 0-based index into DataArrays.hadithBooks
-- (0 Bulughul Maram, 1 Riyadus Salihin, 2 Fathul Bari, 3 Hadis Arba'in); page_id is 1-based
-- (ItemHadisActivity: pageIndex = pager position + 1, HADIS_COUNTS {31, 57, 11, 7}).
CREATE TABLE tb_hadits (
    nomor         INTEGER NOT NULL,
    kitab_id      INTEGER NOT NULL,
    page_id       INTEGER NOT NULL,
    judul_hadits  TEXT NOT NULL,
    sumber        TEXT NOT NULL,
    perawi_hadits TEXT NOT NULL,
    arab_hadits   TEXT NOT NULL,
    latin_hadits  TEXT NOT NULL,
    UNIQUE (kitab_id, page_id)
);

-- Hadith related to an ayah; nomor_urut is 1-based (HadisPagerAdapter page position + 1).
CREATE TABLE hadis_terkait (
    id_hadis    INTEGER PRIMARY KEY,
    surah       INTEGER NOT NULL,
    ayat        INTEGER NOT NULL,
    nomor_urut  INTEGER NOT NULL,
    arab        TEXT NOT NULL,
    jalur_hadis TEXT NOT NULL,
    terjemah    TEXT NOT NULL,
    imam        TEXT NOT NULL,
    kitab       TEXT NOT NULL,
    fake_id     INTEGER NOT NULL,
    UNIQUE (surah, ayat, nomor_urut)
);

-- Word by word (WordByWordHelper.queryWords). nomorkata is the 1-based index of the word in the
-- space-split Arabic text of the ayah; kode is a ':'-separated list of GrammarTerms.terms
-- positions; mjr/sft index GrammarTerms.subjects/objects, 0 = none.
CREATE TABLE quran_kata (
    idsurah   INTEGER NOT NULL,
    idayat    INTEGER NOT NULL,
    nomorkata INTEGER NOT NULL,
    indo      TEXT NOT NULL,
    kode      TEXT NOT NULL,
    mjr       INTEGER NOT NULL DEFAULT 0,
    sft       INTEGER NOT NULL DEFAULT 0,
    akar      TEXT NOT NULL,
    UNIQUE (idsurah, idayat, nomorkata)
);

-- alquran: sample ayat
INSERT INTO alquran (nomorsurah, nomorayat, indopak, madinah, indonesia, indonesia_old, melayu, latin_kemenag, transliterasi, juz, page_num, hizb_number, rubu_number, hizb, flag_juz, row_juz, jaltelor_id, hadits_id, has_notes, ayat_mirip) VALUES
(1, 1, 'نص تجريبي ١:١', 'نص مدني ١:١', '[contoh] Terjemahan Kemenag 2002 1:1', '[contoh] Terjemahan Kemenag 1990 1:1', '[contoh] Terjemahan Melayu 1:1', '[contoh] latin kemenag 1:1', '[contoh] transliterasi 1:1', 1, 1, 1, 1, '1', 'YA', 1, 0, 1, '-', '-'),
(1, 2, 'نص تجريبي ١:٢', 'نص مدني ١:٢', '[contoh] Terjemahan Kemenag 2002 1:2', '[contoh] Terjemahan Kemenag 1990 1:2', '[contoh] Terjemahan Melayu 1:2', '[contoh] latin kemenag 1:2', '[contoh] transliterasi 1:2', 1, 1, 1, 1, '1', '-', 2, 0, 0, '-', '-'),
(1, 3, 'نص تجريبي ١:٣', 'نص مدني ١:٣', '[contoh] Terjemahan Kemenag 2002 1:3', '[contoh] Terjemahan Kemenag 1990 1:3', '[contoh] Terjemahan Melayu 1:3', '[contoh] latin kemenag 1:3', '[contoh] transliterasi 1:3', 1, 1, 1, 1, '1', '-', 3, 0, 0, '-', '-'),
(1, 4, 'نص تجريبي ١:٤', 'نص مدني ١:٤', '[contoh] Terjemahan Kemenag 2002 1:4', '[contoh] Terjemahan Kemenag 1990 1:4', '[contoh] Terjemahan Melayu 1:4', '[contoh] latin kemenag 1:4', '[contoh] transliterasi 1:4', 1, 1, 1, 1, '1', '-', 4, 0, 0, '-', '-'),
(1, 5, 'نص تجريبي ١:٥', 'نص مدني ١:٥', '[contoh] Terjemahan Kemenag 2002 1:5', '[contoh] Terjemahan Kemenag 1990 1:5', '[contoh] Terjemahan Melayu 1:5', '[contoh] latin kemenag 1:5', '[contoh] transliterasi 1:5', 1, 1, 1, 1, '1', '-', 5, 0, 0, '-', '-'),
(1, 6, 'نص تجريبي ١:٦', 'نص مدني ١:٦', '[contoh] Terjemahan Kemenag 2002 1:6', '[contoh] Terjemahan Kemenag 1990 1:6', '[contoh] Terjemahan Melayu 1:6', '[contoh] latin kemenag 1:6', '[contoh] transliterasi 1:6', 1, 1, 1, 1, '1', '-', 6, 0, 0, '-', '-'),
(1, 7, 'نص تجريبي ١:٧', 'نص مدني ١:٧', '[contoh] Terjemahan Kemenag 2002 1:7', '[contoh] Terjemahan Kemenag 1990 1:7', '[contoh] Terjemahan Melayu 1:7', '[contoh] latin kemenag 1:7', '[contoh] transliterasi 1:7', 1, 1, 1, 1, '1', '-', 7, 0, 0, '-', '-'),
(2, 1, 'نص تجريبي ٢:١', 'نص مدني ٢:١', '[contoh] Terjemahan Kemenag 2002 2:1', '[contoh] Terjemahan Kemenag 1990 2:1', '[contoh] Terjemahan Melayu 2:1', '[contoh] latin kemenag 2:1', '[contoh] transliterasi 2:1', 1, 2, 1, 1, '1', '-', 8, 0, 0, '-', '-'),
(2, 2, 'نص تجريبي ٢:٢', 'نص مدني ٢:٢', '[contoh] Terjemahan Kemenag 2002 2:2', '[contoh] Terjemahan Kemenag 1990 2:2', '[contoh] Terjemahan Melayu 2:2', '[contoh] latin kemenag 2:2', '[contoh] transliterasi 2:2', 1, 2, 1, 1, '1', '-', 9, 0, 1, '-', '-'),
(2, 3, 'نص تجريبي ٢:٣', 'نص مدني ٢:٣', '[contoh] Terjemahan Kemenag 2002 2:3', '[contoh] Terjemahan Kemenag 1990 2:3', '[contoh] Terjemahan Melayu 2:3', '[contoh] latin kemenag 2:3', '[contoh] transliterasi 2:3', 1, 2, 1, 1, '1', '-', 10, 0, 0, '-', '-'),
(2, 4, 'نص تجريبي ٢:٤', 'نص مدني ٢:٤', '[contoh] Terjemahan Kemenag 2002 2:4', '[contoh] Terjemahan Kemenag 1990 2:4', '[contoh] Terjemahan Melayu 2:4', '[contoh] latin kemenag 2:4', '[contoh] transliterasi 2:4', 1, 2, 1, 1, '1', '-', 11, 0, 0, '-', '-'),
(2, 5, 'نص تجريبي ٢:٥', 'نص مدني ٢:٥', '[contoh] Terjemahan Kemenag 2002 2:5', '[contoh] Terjemahan Kemenag 1990 2:5', '[contoh] Terjemahan Melayu 2:5', '[contoh] latin kemenag 2:5', '[contoh] transliterasi 2:5', 1, 2, 1, 1, '1', '-', 12, 0, 0, '-', '-'),
(2, 6, 'نص تجريبي ٢:٦', 'نص مدني ٢:٦', '[contoh] Terjemahan Kemenag 2002 2:6', '[contoh] Terjemahan Kemenag 1990 2:6', '[contoh] Terjemahan Melayu 2:6', '[contoh] latin kemenag 2:6', '[contoh] transliterasi 2:6', 1, 3, 1, 1, '1', '-', 13, 1, 0, '-', '-'),
(2, 7, 'نص تجريبي ٢:٧', 'نص مدني ٢:٧', '[contoh] Terjemahan Kemenag 2002 2:7', '[contoh] Terjemahan Kemenag 1990 2:7', '[contoh] Terjemahan Melayu 2:7', '[contoh] latin kemenag 2:7', '[contoh] transliterasi 2:7', 1, 3, 1, 1, '1', '-', 14, 0, 0, '-', '-'),
(2, 8, 'نص تجريبي ٢:٨', 'نص مدني ٢:٨', '[contoh] Terjemahan Kemenag 2002 2:8', '[contoh] Terjemahan Kemenag 1990 2:8', '[contoh] Terjemahan Melayu 2:8', '[contoh] latin kemenag 2:8', '[contoh] transliterasi 2:8', 1, 3, 1, 1, '1', '-', 15, 0, 0, '-', '-'),
(2, 9, 'نص تجريبي ٢:٩', 'نص مدني ٢:٩', '[contoh] Terjemahan Kemenag 2002 2:9', '[contoh] Terjemahan Kemenag 1990 2:9', '[contoh] Terjemahan Melayu 2:9', '[contoh] latin kemenag 2:9', '[contoh] transliterasi 2:9', 1, 3, 1, 1, '1', '-', 16, 0, 0, '-', '-'),
(2, 10, 'نص تجريبي ٢:١٠', 'نص مدني ٢:١٠', '[contoh] Terjemahan Kemenag 2002 2:10', '[contoh] Terjemahan Kemenag 1990 2:10', '[contoh] Terjemahan Melayu 2:10', '[contoh] latin kemenag 2:10', '[contoh] transliterasi 2:10', 1, 3, 1, 1, '1', '-', 17, 0, 0, '-', '-'),
(112, 1, 'نص تجريبي ١١٢:١', 'نص مدني ١١٢:١', '[contoh] Terjemahan Kemenag 2002 112:1', '[contoh] Terjemahan Kemenag 1990 112:1', '[contoh] Terjemahan Melayu 112:1', '[contoh] latin kemenag 112:1', '[contoh] transliterasi 112:1', 30, 604, 60, 4, '8', '-', 550, 1, 0, '-', '-'),
(112, 2, 'نص تجريبي ١١٢:٢', 'نص مدني ١١٢:٢', '[contoh] Terjemahan Kemenag 2002 112:2', '[contoh] Terjemahan Kemenag 1990 112:2', '[contoh] Terjemahan Melayu 112:2', '[contoh] latin kemenag 112:2', '[contoh] transliterasi 112:2', 30, 604, 60, 4, '8', '-', 551, 0, 0, '-', '-'),
(112, 3, 'نص تجريبي ١١٢:٣', 'نص مدني ١١٢:٣', '[contoh] Terjemahan Kemenag 2002 112:3', '[contoh] Terjemahan Kemenag 1990 112:3', '[contoh] Terjemahan Melayu 112:3', '[contoh] latin kemenag 112:3', '[contoh] transliterasi 112:3', 30, 604, 60, 4, '8', '-', 552, 0, 0, '-', '-'),
(112, 4, 'نص تجريبي ١١٢:٤', 'نص مدني ١١٢:٤', '[contoh] Terjemahan Kemenag 2002 112:4', '[contoh] Terjemahan Kemenag 1990 112:4', '[contoh] Terjemahan Melayu 112:4', '[contoh] latin kemenag 112:4', '[contoh] transliterasi 112:4', 30, 604, 60, 4, '8', '-', 553, 0, 0, '-', '-'),
(113, 1, 'نص تجريبي ١١٣:١', 'نص مدني ١١٣:١', '[contoh] Terjemahan Kemenag 2002 113:1', '[contoh] Terjemahan Kemenag 1990 113:1', '[contoh] Terjemahan Melayu 113:1', '[contoh] latin kemenag 113:1', '[contoh] transliterasi 113:1', 30, 604, 60, 4, '8', '-', 554, 0, 0, '-', '-'),
(113, 2, 'نص تجريبي ١١٣:٢', 'نص مدني ١١٣:٢', '[contoh] Terjemahan Kemenag 2002 113:2', '[contoh] Terjemahan Kemenag 1990 113:2', '[contoh] Terjemahan Melayu 113:2', '[contoh] latin kemenag 113:2', '[contoh] transliterasi 113:2', 30, 604, 60, 4, '8', '-', 555, 0, 0, '-', '-'),
(113, 3, 'نص تجريبي ١١٣:٣', 'نص مدني ١١٣:٣', '[contoh] Terjemahan Kemenag 2002 113:3', '[contoh] Terjemahan Kemenag 1990 113:3', '[contoh] Terjemahan Melayu 113:3', '[contoh] latin kemenag 113:3', '[contoh] transliterasi 113:3', 30, 604, 60, 4, '8', '-', 556, 0, 0, '-', '-'),
(113, 4, 'نص تجريبي ١١٣:٤', 'نص مدني ١١٣:٤', '[contoh] Terjemahan Kemenag 2002 113:4', '[contoh] Terjemahan Kemenag 1990 113:4', '[contoh] Terjemahan Melayu 113:4', '[contoh] latin kemenag 113:4', '[contoh] transliterasi 113:4', 30, 604, 60, 4, '8', '-', 557, 0, 0, '-', '-'),
(113, 5, 'نص تجريبي ١١٣:٥', 'نص مدني ١١٣:٥', '[contoh] Terjemahan Kemenag 2002 113:5', '[contoh] Terjemahan Kemenag 1990 113:5', '[contoh] Terjemahan Melayu 113:5', '[contoh] latin kemenag 113:5', '[contoh] transliterasi 113:5', 30, 604, 60, 4, '8', '-', 558, 0, 0, '-', '-'),
(114, 1, 'نص تجريبي ١١٤:١', 'نص مدني ١١٤:١', '[contoh] Terjemahan Kemenag 2002 114:1', '[contoh] Terjemahan Kemenag 1990 114:1', '[contoh] Terjemahan Melayu 114:1', '[contoh] latin kemenag 114:1', '[contoh] transliterasi 114:1', 30, 604, 60, 4, '8', '-', 559, 0, 0, '-', '-'),
(114, 2, 'نص تجريبي ١١٤:٢', 'نص مدني ١١٤:٢', '[contoh] Terjemahan Kemenag 2002 114:2', '[contoh] Terjemahan Kemenag 1990 114:2', '[contoh] Terjemahan Melayu 114:2', '[contoh] latin kemenag 114:2', '[contoh] transliterasi 114:2', 30, 604, 60, 4, '8', '-', 560, 0, 0, '-', '-'),
(114, 3, 'نص تجريبي ١١٤:٣', 'نص مدني ١١٤:٣', '[contoh] Terjemahan Kemenag 2002 114:3', '[contoh] Terjemahan Kemenag 1990 114:3', '[contoh] Terjemahan Melayu 114:3', '[contoh] latin kemenag 114:3', '[contoh] transliterasi 114:3', 30, 604, 60, 4, '8', '-', 561, 0, 0, '-', '-'),
(114, 4, 'نص تجريبي ١١٤:٤', 'نص مدني ١١٤:٤', '[contoh] Terjemahan Kemenag 2002 114:4', '[contoh] Terjemahan Kemenag 1990 114:4', '[contoh] Terjemahan Melayu 114:4', '[contoh] latin kemenag 114:4', '[contoh] transliterasi 114:4', 30, 604, 60, 4, '8', '-', 562, 0, 0, '-', '-'),
(114, 5, 'نص تجريبي ١١٤:٥', 'نص مدني ١١٤:٥', '[contoh] Terjemahan Kemenag 2002 114:5', '[contoh] Terjemahan Kemenag 1990 114:5', '[contoh] Terjemahan Melayu 114:5', '[contoh] latin kemenag 114:5', '[contoh] transliterasi 114:5', 30, 604, 60, 4, '8', '-', 563, 0, 0, '-', '-'),
(114, 6, 'نص تجريبي ١١٤:٦', 'نص مدني ١١٤:٦', '[contoh] Terjemahan Kemenag 2002 114:6', '[contoh] Terjemahan Kemenag 1990 114:6', '[contoh] Terjemahan Melayu 114:6', '[contoh] latin kemenag 114:6', '[contoh] transliterasi 114:6', 30, 604, 60, 4, '8', '-', 564, 0, 0, '-', '-');

-- search_term
INSERT INTO search_term (surah_id, ayat_id, searchtext) VALUES
(1, 1, 'contoh teks pencarian 1:1 yang dan allah'),
(1, 2, 'contoh teks pencarian 1:2 yang dan manusia'),
(1, 3, 'contoh teks pencarian 1:3 yang dan kitab'),
(1, 4, 'contoh teks pencarian 1:4 yang dan rahmat'),
(1, 5, 'contoh teks pencarian 1:5 yang dan allah'),
(1, 6, 'contoh teks pencarian 1:6 yang dan manusia'),
(1, 7, 'contoh teks pencarian 1:7 yang dan kitab'),
(2, 1, 'contoh teks pencarian 2:1 yang dan rahmat'),
(2, 2, 'contoh teks pencarian 2:2 yang dan allah'),
(2, 3, 'contoh teks pencarian 2:3 yang dan manusia'),
(2, 4, 'contoh teks pencarian 2:4 yang dan kitab'),
(2, 5, 'contoh teks pencarian 2:5 yang dan rahmat'),
(2, 6, 'contoh teks pencarian 2:6 yang dan allah'),
(2, 7, 'contoh teks pencarian 2:7 yang dan manusia'),
(2, 8, 'contoh teks pencarian 2:8 yang dan kitab'),
(2, 9, 'contoh teks pencarian 2:9 yang dan rahmat'),
(2, 10, 'contoh teks pencarian 2:10 yang dan allah'),
(112, 1, 'contoh teks pencarian 112:1 yang dan manusia'),
(112, 2, 'contoh teks pencarian 112:2 yang dan kitab'),
(112, 3, 'contoh teks pencarian 112:3 yang dan rahmat'),
(112, 4, 'contoh teks pencarian 112:4 yang dan allah'),
(113, 1, 'contoh teks pencarian 113:1 yang dan manusia'),
(113, 2, 'contoh teks pencarian 113:2 yang dan kitab'),
(113, 3, 'contoh teks pencarian 113:3 yang dan rahmat'),
(113, 4, 'contoh teks pencarian 113:4 yang dan allah'),
(113, 5, 'contoh teks pencarian 113:5 yang dan manusia'),
(114, 1, 'contoh teks pencarian 114:1 yang dan kitab'),
(114, 2, 'contoh teks pencarian 114:2 yang dan rahmat'),
(114, 3, 'contoh teks pencarian 114:3 yang dan allah'),
(114, 4, 'contoh teks pencarian 114:4 yang dan manusia'),
(114, 5, 'contoh teks pencarian 114:5 yang dan kitab'),
(114, 6, 'contoh teks pencarian 114:6 yang dan rahmat');

-- tafsir (read through tafsirquery)
INSERT INTO tafsir (surah_id, ayat_id, tafsir_text, tambahan_1, tambahan_2, tambahan_3, tambahan_4) VALUES
(1, 1, '(contoh) Tafsir 1:1, lihat [2:2]', '[contoh] Keutamaan', '[contoh] Riwayat', '-', '-'),
(1, 2, '(contoh) Tafsir 1:2', '-', '-', '-', '-'),
(1, 3, '(contoh) Tafsir 1:3', '-', '-', '-', '-'),
(1, 4, '(contoh) Tafsir 1:4', '-', '-', '-', '-'),
(1, 5, '(contoh) Tafsir 1:5', '-', '-', '-', '-'),
(1, 6, '(contoh) Tafsir 1:6', '-', '-', '-', '-'),
(1, 7, '(contoh) Tafsir 1:7', '-', '-', '-', '-'),
(2, 1, '(contoh) Tafsir 2:1', '-', '-', '-', '-'),
(2, 2, '(contoh) Tafsir 2:2', '[contoh] Keterangan', '-', '-', '-'),
(2, 3, '(contoh) Tafsir 2:3', '-', '-', '-', '-'),
(2, 4, '(contoh) Tafsir 2:4', '-', '-', '-', '-'),
(2, 5, '(contoh) Tafsir 2:5', '-', '-', '-', '-'),
(2, 6, '(contoh) Tafsir 2:6', '-', '-', '-', '-'),
(2, 7, '(contoh) Tafsir 2:7', '-', '-', '-', '-'),
(2, 8, '(contoh) Tafsir 2:8', '-', '-', '-', '-'),
(2, 9, '(contoh) Tafsir 2:9', '-', '-', '-', '-'),
(2, 10, '(contoh) Tafsir 2:10', '-', '-', '-', '-'),
(112, 1, '(contoh) Tafsir 112:1', '[contoh] Sebab turun', '-', '-', '-'),
(112, 2, '(contoh) Tafsir 112:2', '-', '-', '-', '-'),
(112, 3, '(contoh) Tafsir 112:3', '-', '-', '-', '-'),
(112, 4, '(contoh) Tafsir 112:4', '-', '-', '-', '-'),
(113, 1, '(contoh) Tafsir 113:1', '-', '-', '-', '-'),
(113, 2, '(contoh) Tafsir 113:2', '-', '-', '-', '-'),
(113, 3, '(contoh) Tafsir 113:3', '-', '-', '-', '-'),
(113, 4, '(contoh) Tafsir 113:4', '-', '-', '-', '-'),
(113, 5, '(contoh) Tafsir 113:5', '-', '-', '-', '-'),
(114, 1, '(contoh) Tafsir 114:1', '-', '-', '-', '-'),
(114, 2, '(contoh) Tafsir 114:2', '-', '-', '-', '-'),
(114, 3, '(contoh) Tafsir 114:3', '-', '-', '-', '-'),
(114, 4, '(contoh) Tafsir 114:4', '-', '-', '-', '-'),
(114, 5, '(contoh) Tafsir 114:5', '-', '-', '-', '-'),
(114, 6, '(contoh) Tafsir 114:6', '-', '-', '-', '-');

-- tafsir_ringkas
INSERT INTO tafsir_ringkas (surah_id, ayat_id, tafsir_1, tafsir_2, tafsir_3) VALUES
(1, 1, '(contoh) Tafsir Ringkas Kemenag 1:1', '[contoh] Tafsir Jalalayn 1:1', '[contoh] Tafsir Muyassar 1:1'),
(1, 2, '(contoh) Tafsir Ringkas Kemenag 1:2', '[contoh] Tafsir Jalalayn 1:2', '[contoh] Tafsir Muyassar 1:2'),
(1, 3, '(contoh) Tafsir Ringkas Kemenag 1:3', '[contoh] Tafsir Jalalayn 1:3', '[contoh] Tafsir Muyassar 1:3'),
(1, 4, '(contoh) Tafsir Ringkas Kemenag 1:4', '[contoh] Tafsir Jalalayn 1:4', '[contoh] Tafsir Muyassar 1:4'),
(1, 5, '(contoh) Tafsir Ringkas Kemenag 1:5', '[contoh] Tafsir Jalalayn 1:5', '[contoh] Tafsir Muyassar 1:5'),
(1, 6, '(contoh) Tafsir Ringkas Kemenag 1:6', '[contoh] Tafsir Jalalayn 1:6', '[contoh] Tafsir Muyassar 1:6'),
(1, 7, '(contoh) Tafsir Ringkas Kemenag 1:7', '[contoh] Tafsir Jalalayn 1:7', '[contoh] Tafsir Muyassar 1:7'),
(2, 1, '(contoh) Tafsir Ringkas Kemenag 2:1', '[contoh] Tafsir Jalalayn 2:1', '[contoh] Tafsir Muyassar 2:1'),
(2, 2, '(contoh) Tafsir Ringkas Kemenag 2:2', '[contoh] Tafsir Jalalayn 2:2', '[contoh] Tafsir Muyassar 2:2'),
(2, 3, '(contoh) Tafsir Ringkas Kemenag 2:3', '[contoh] Tafsir Jalalayn 2:3', '[contoh] Tafsir Muyassar 2:3'),
(2, 4, '(contoh) Tafsir Ringkas Kemenag 2:4', '[contoh] Tafsir Jalalayn 2:4', '[contoh] Tafsir Muyassar 2:4'),
(2, 5, '(contoh) Tafsir Ringkas Kemenag 2:5', '[contoh] Tafsir Jalalayn 2:5', '[contoh] Tafsir Muyassar 2:5'),
(2, 6, '(contoh) Tafsir Ringkas Kemenag 2:6', '[contoh] Tafsir Jalalayn 2:6', '[contoh] Tafsir Muyassar 2:6'),
(2, 7, '(contoh) Tafsir Ringkas Kemenag 2:7', '[contoh] Tafsir Jalalayn 2:7', '[contoh] Tafsir Muyassar 2:7'),
(2, 8, '(contoh) Tafsir Ringkas Kemenag 2:8', '[contoh] Tafsir Jalalayn 2:8', '[contoh] Tafsir Muyassar 2:8'),
(2, 9, '(contoh) Tafsir Ringkas Kemenag 2:9', '[contoh] Tafsir Jalalayn 2:9', '[contoh] Tafsir Muyassar 2:9'),
(2, 10, '(contoh) Tafsir Ringkas Kemenag 2:10', '[contoh] Tafsir Jalalayn 2:10', '[contoh] Tafsir Muyassar 2:10'),
(112, 1, '(contoh) Tafsir Ringkas Kemenag 112:1', '[contoh] Tafsir Jalalayn 112:1', '[contoh] Tafsir Muyassar 112:1'),
(112, 2, '(contoh) Tafsir Ringkas Kemenag 112:2', '[contoh] Tafsir Jalalayn 112:2', '[contoh] Tafsir Muyassar 112:2'),
(112, 3, '(contoh) Tafsir Ringkas Kemenag 112:3', '[contoh] Tafsir Jalalayn 112:3', '[contoh] Tafsir Muyassar 112:3'),
(112, 4, '(contoh) Tafsir Ringkas Kemenag 112:4', '[contoh] Tafsir Jalalayn 112:4', '[contoh] Tafsir Muyassar 112:4'),
(113, 1, '(contoh) Tafsir Ringkas Kemenag 113:1', '[contoh] Tafsir Jalalayn 113:1', '[contoh] Tafsir Muyassar 113:1'),
(113, 2, '(contoh) Tafsir Ringkas Kemenag 113:2', '[contoh] Tafsir Jalalayn 113:2', '[contoh] Tafsir Muyassar 113:2'),
(113, 3, '(contoh) Tafsir Ringkas Kemenag 113:3', '[contoh] Tafsir Jalalayn 113:3', '[contoh] Tafsir Muyassar 113:3'),
(113, 4, '(contoh) Tafsir Ringkas Kemenag 113:4', '[contoh] Tafsir Jalalayn 113:4', '[contoh] Tafsir Muyassar 113:4'),
(113, 5, '(contoh) Tafsir Ringkas Kemenag 113:5', '[contoh] Tafsir Jalalayn 113:5', '[contoh] Tafsir Muyassar 113:5'),
(114, 1, '(contoh) Tafsir Ringkas Kemenag 114:1', '[contoh] Tafsir Jalalayn 114:1', '[contoh] Tafsir Muyassar 114:1'),
(114, 2, '(contoh) Tafsir Ringkas Kemenag 114:2', '[contoh] Tafsir Jalalayn 114:2', '[contoh] Tafsir Muyassar 114:2'),
(114, 3, '(contoh) Tafsir Ringkas Kemenag 114:3', '[contoh] Tafsir Jalalayn 114:3', '[contoh] Tafsir Muyassar 114:3'),
(114, 4, '(contoh) Tafsir Ringkas Kemenag 114:4', '[contoh] Tafsir Jalalayn 114:4', '[contoh] Tafsir Muyassar 114:4'),
(114, 5, '(contoh) Tafsir Ringkas Kemenag 114:5', '[contoh] Tafsir Jalalayn 114:5', '[contoh] Tafsir Muyassar 114:5'),
(114, 6, '(contoh) Tafsir Ringkas Kemenag 114:6', '[contoh] Tafsir Jalalayn 114:6', '[contoh] Tafsir Muyassar 114:6');

-- tb_hadits: kitab_id 0..3 (0-based), page_id 1..3 (1-based)
INSERT INTO tb_hadits (nomor, kitab_id, page_id, judul_hadits, sumber, perawi_hadits, arab_hadits, latin_hadits) VALUES
(1, 0, 1, '[contoh] Judul hadis 0/1', '[contoh] Sumber Bulughul Maram', '[contoh] Perawi 0/1', 'حديث تجريبي ١', '[contoh] Terjemahan hadis 0/1 dengan {|penanda|} dan (|kurung|)'),
(2, 0, 2, '[contoh] Judul hadis 0/2', '[contoh] Sumber Bulughul Maram', '[contoh] Perawi 0/2', 'حديث تجريبي ٢', '[contoh] Terjemahan hadis 0/2'),
(3, 0, 3, '[contoh] Judul hadis 0/3', '[contoh] Sumber Bulughul Maram', '[contoh] Perawi 0/3', 'حديث تجريبي ٣', '[contoh] Terjemahan hadis 0/3'),
(1, 1, 1, '[contoh] Judul hadis 1/1', '[contoh] Sumber Riyadus Salihin', '[contoh] Perawi 1/1', 'حديث تجريبي ١', '[contoh] Terjemahan hadis 1/1'),
(2, 1, 2, '[contoh] Judul hadis 1/2', '[contoh] Sumber Riyadus Salihin', '[contoh] Perawi 1/2', 'حديث تجريبي ٢', '[contoh] Terjemahan hadis 1/2'),
(3, 1, 3, '[contoh] Judul hadis 1/3', '[contoh] Sumber Riyadus Salihin', '[contoh] Perawi 1/3', 'حديث تجريبي ٣', '[contoh] Terjemahan hadis 1/3'),
(1, 2, 1, '[contoh] Judul hadis 2/1', '[contoh] Sumber Fathul Bari', '[contoh] Perawi 2/1', 'حديث تجريبي ١', '[contoh] Terjemahan hadis 2/1'),
(2, 2, 2, '[contoh] Judul hadis 2/2', '[contoh] Sumber Fathul Bari', '[contoh] Perawi 2/2', 'حديث تجريبي ٢', '[contoh] Terjemahan hadis 2/2'),
(3, 2, 3, '[contoh] Judul hadis 2/3', '[contoh] Sumber Fathul Bari', '[contoh] Perawi 2/3', 'حديث تجريبي ٣', '[contoh] Terjemahan hadis 2/3'),
(1, 3, 1, '[contoh] Judul hadis 3/1', '[contoh] Sumber Hadis Arba''in', '[contoh] Perawi 3/1', 'حديث تجريبي ١', '[contoh] Terjemahan hadis 3/1'),
(2, 3, 2, '[contoh] Judul hadis 3/2', '[contoh] Sumber Hadis Arba''in', '[contoh] Perawi 3/2', 'حديث تجريبي ٢', '[contoh] Terjemahan hadis 3/2'),
(3, 3, 3, '[contoh] Judul hadis 3/3', '[contoh] Sumber Hadis Arba''in', '[contoh] Perawi 3/3', 'حديث تجريبي ٣', '[contoh] Terjemahan hadis 3/3');

-- hadis_terkait: two rows each for 1:1 and 2:2
INSERT INTO hadis_terkait (id_hadis, surah, ayat, nomor_urut, arab, jalur_hadis, terjemah, imam, kitab, fake_id) VALUES
(1, 1, 1, 1, 'حديث تجريبي ١:١', '[contoh] Jalur hadis 1:1/1', '[contoh] Terjemahan {|hadis|} terkait 1:1/1', '[contoh] Imam', '[contoh] Kitab', 1),
(2, 1, 1, 2, 'حديث تجريبي ١:١', '[contoh] Jalur hadis 1:1/2', '[contoh] Terjemahan {|hadis|} terkait 1:1/2', '[contoh] Imam', '[contoh] Kitab', 2),
(3, 2, 2, 1, 'حديث تجريبي ٢:٢', '[contoh] Jalur hadis 2:2/1', '[contoh] Terjemahan {|hadis|} terkait 2:2/1', '[contoh] Imam', '[contoh] Kitab', 3),
(4, 2, 2, 2, 'حديث تجريبي ٢:٢', '[contoh] Jalur hadis 2:2/2', '[contoh] Terjemahan {|hadis|} terkait 2:2/2', '[contoh] Imam', '[contoh] Kitab', 4);

-- quran_kata: three words per sample ayah
INSERT INTO quran_kata (idsurah, idayat, nomorkata, indo, kode, mjr, sft, akar) VALUES
(1, 1, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(1, 1, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(1, 1, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(1, 2, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(1, 2, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(1, 2, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(1, 3, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(1, 3, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(1, 3, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(1, 4, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(1, 4, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(1, 4, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(1, 5, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(1, 5, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(1, 5, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(1, 6, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(1, 6, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(1, 6, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(1, 7, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(1, 7, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(1, 7, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(2, 1, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(2, 1, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(2, 1, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(2, 2, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(2, 2, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(2, 2, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(2, 3, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(2, 3, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(2, 3, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(2, 4, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(2, 4, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(2, 4, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(2, 5, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(2, 5, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(2, 5, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(2, 6, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(2, 6, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(2, 6, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(2, 7, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(2, 7, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(2, 7, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(2, 8, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(2, 8, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(2, 8, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(2, 9, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(2, 9, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(2, 9, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(2, 10, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(2, 10, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(2, 10, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(112, 1, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(112, 1, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(112, 1, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(112, 2, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(112, 2, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(112, 2, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(112, 3, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(112, 3, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(112, 3, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(112, 4, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(112, 4, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(112, 4, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(113, 1, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(113, 1, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(113, 1, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(113, 2, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(113, 2, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(113, 2, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(113, 3, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(113, 3, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(113, 3, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(113, 4, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(113, 4, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(113, 4, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(113, 5, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(113, 5, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(113, 5, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(114, 1, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(114, 1, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(114, 1, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(114, 2, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(114, 2, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(114, 2, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(114, 3, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(114, 3, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(114, 3, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(114, 4, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(114, 4, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(114, 4, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(114, 5, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(114, 5, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(114, 5, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3'),
(114, 6, 1, '[contoh] kata 1', '1', 0, 0, '[contoh] akar 1'),
(114, 6, 2, '[contoh] kata 2', '1', 0, 0, '[contoh] akar 2'),
(114, 6, 3, '[contoh] kata 3', '1', 0, 0, '[contoh] akar 3');

-- Every other ayah of the 114 surahs (6236 in all), made here from the facts that
-- app.quran2.SurahNames holds; the rows above keep their values (INSERT OR IGNORE passes over
-- them). Real: juz, hizb, hizb_number, rubu_number, flag_juz and row_juz of every ayah (from the
-- 240 rubu' starts of juzMarkers), and page_num of the first ayah of each surah (surahRanges), of
-- each juz (juzPages) and of the rows above. Placed by rule: page_num of the ayat between two such
-- known ayat, spread evenly over the pages between theirs (earlier page + steps * pages / ayat,
-- rounded down), so that pages never go back, every page 1-604 holds an ayah and each juz starts
-- on its page; which ayat such a page holds is placed, not real. Texts are marked samples as
-- above; no asbabun, hadith or similar-ayah link; quran_kata has one row for each of the three
-- words of the Arabic placeholder, grammar code 1 (streams/word/1.txt).

-- surah, ayat (ayahCounts), page of its first ayah (surahRanges)
CREATE TEMP TABLE surah_fact (s INTEGER PRIMARY KEY, n INTEGER NOT NULL, page INTEGER NOT NULL);
INSERT INTO surah_fact (s, n, page) VALUES
    (1, 7, 1), (2, 286, 2), (3, 200, 50), (4, 176, 77), (5, 120, 106), (6, 165, 128), -- 1-6
    (7, 206, 151), (8, 75, 177), (9, 129, 187), (10, 109, 208), (11, 123, 221), (12, 111, 235), -- 7-12
    (13, 43, 249), (14, 52, 255), (15, 99, 262), (16, 128, 267), (17, 111, 282), (18, 110, 293), -- 13-18
    (19, 98, 305), (20, 135, 312), (21, 112, 322), (22, 78, 332), (23, 118, 342), (24, 64, 350), -- 19-24
    (25, 77, 359), (26, 227, 367), (27, 93, 377), (28, 88, 385), (29, 69, 396), (30, 60, 404), -- 25-30
    (31, 34, 411), (32, 30, 415), (33, 73, 418), (34, 54, 428), (35, 45, 434), (36, 83, 440), -- 31-36
    (37, 182, 446), (38, 88, 453), (39, 75, 458), (40, 85, 467), (41, 54, 477), (42, 53, 483), -- 37-42
    (43, 89, 489), (44, 59, 496), (45, 37, 499), (46, 35, 502), (47, 38, 507), (48, 29, 511), -- 43-48
    (49, 18, 515), (50, 45, 518), (51, 60, 520), (52, 49, 523), (53, 62, 526), (54, 55, 528), -- 49-54
    (55, 78, 531), (56, 96, 534), (57, 29, 537), (58, 22, 542), (59, 24, 545), (60, 13, 549), -- 55-60
    (61, 14, 551), (62, 11, 553), (63, 11, 554), (64, 18, 556), (65, 12, 558), (66, 12, 560), -- 61-66
    (67, 30, 562), (68, 52, 564), (69, 52, 566), (70, 44, 568), (71, 28, 570), (72, 28, 572), -- 67-72
    (73, 20, 574), (74, 56, 575), (75, 40, 577), (76, 31, 578), (77, 50, 580), (78, 40, 582), -- 73-78
    (79, 46, 583), (80, 42, 585), (81, 29, 586), (82, 19, 587), (83, 36, 587), (84, 25, 589), -- 79-84
    (85, 22, 590), (86, 17, 591), (87, 19, 591), (88, 26, 592), (89, 30, 593), (90, 20, 594), -- 85-90
    (91, 15, 595), (92, 21, 595), (93, 11, 596), (94, 8, 596), (95, 8, 597), (96, 19, 597), -- 91-96
    (97, 5, 598), (98, 8, 598), (99, 8, 599), (100, 11, 599), (101, 11, 600), (102, 8, 600), -- 97-102
    (103, 3, 601), (104, 9, 601), (105, 5, 601), (106, 4, 602), (107, 7, 602), (108, 3, 602), -- 103-108
    (109, 6, 603), (110, 3, 603), (111, 5, 603), (112, 4, 604), (113, 5, 604), (114, 6, 604); -- 109-114
-- juz, rubu' 1..8 inside it, surah, ayah of its first ayah (juzMarkers)
CREATE TEMP TABLE rubu_fact (juz INTEGER NOT NULL, r INTEGER NOT NULL, s INTEGER NOT NULL, a INTEGER NOT NULL);
INSERT INTO rubu_fact (juz, r, s, a) VALUES
    (1, 1, 1, 1), (1, 2, 2, 26), (1, 3, 2, 44), (1, 4, 2, 60), (1, 5, 2, 75), (1, 6, 2, 92), (1, 7, 2, 106), (1, 8, 2, 124),
    (2, 1, 2, 142), (2, 2, 2, 158), (2, 3, 2, 177), (2, 4, 2, 189), (2, 5, 2, 203), (2, 6, 2, 219), (2, 7, 2, 233), (2, 8, 2, 243),
    (3, 1, 2, 253), (3, 2, 2, 263), (3, 3, 2, 272), (3, 4, 2, 283), (3, 5, 3, 15), (3, 6, 3, 33), (3, 7, 3, 52), (3, 8, 3, 75),
    (4, 1, 3, 93), (4, 2, 3, 113), (4, 3, 3, 133), (4, 4, 3, 153), (4, 5, 3, 171), (4, 6, 3, 186), (4, 7, 4, 1), (4, 8, 4, 12),
    (5, 1, 4, 24), (5, 2, 4, 36), (5, 3, 4, 58), (5, 4, 4, 74), (5, 5, 4, 88), (5, 6, 4, 100), (5, 7, 4, 114), (5, 8, 4, 135),
    (6, 1, 4, 148), (6, 2, 4, 163), (6, 3, 5, 1), (6, 4, 5, 12), (6, 5, 5, 27), (6, 6, 5, 41), (6, 7, 5, 51), (6, 8, 5, 67),
    (7, 1, 5, 82), (7, 2, 5, 97), (7, 3, 5, 109), (7, 4, 6, 13), (7, 5, 6, 36), (7, 6, 6, 59), (7, 7, 6, 74), (7, 8, 6, 95),
    (8, 1, 6, 111), (8, 2, 6, 127), (8, 3, 6, 141), (8, 4, 6, 151), (8, 5, 7, 1), (8, 6, 7, 31), (8, 7, 7, 47), (8, 8, 7, 65),
    (9, 1, 7, 88), (9, 2, 7, 117), (9, 3, 7, 142), (9, 4, 7, 156), (9, 5, 7, 171), (9, 6, 7, 189), (9, 7, 8, 1), (9, 8, 8, 22),
    (10, 1, 8, 41), (10, 2, 8, 61), (10, 3, 9, 1), (10, 4, 9, 19), (10, 5, 9, 34), (10, 6, 9, 46), (10, 7, 9, 60), (10, 8, 9, 75),
    (11, 1, 9, 93), (11, 2, 9, 111), (11, 3, 9, 122), (11, 4, 10, 11), (11, 5, 10, 26), (11, 6, 10, 53), (11, 7, 10, 71), (11, 8, 10, 90),
    (12, 1, 11, 6), (12, 2, 11, 24), (12, 3, 11, 41), (12, 4, 11, 61), (12, 5, 11, 84), (12, 6, 11, 108), (12, 7, 12, 7), (12, 8, 12, 30),
    (13, 1, 12, 53), (13, 2, 12, 77), (13, 3, 12, 101), (13, 4, 13, 5), (13, 5, 13, 19), (13, 6, 13, 35), (13, 7, 14, 10), (13, 8, 14, 28),
    (14, 1, 15, 1), (14, 2, 15, 50), (14, 3, 16, 1), (14, 4, 16, 30), (14, 5, 16, 51), (14, 6, 16, 75), (14, 7, 16, 90), (14, 8, 16, 111),
    (15, 1, 17, 1), (15, 2, 17, 23), (15, 3, 17, 50), (15, 4, 17, 70), (15, 5, 17, 99), (15, 6, 18, 17), (15, 7, 18, 32), (15, 8, 18, 51),
    (16, 1, 18, 75), (16, 2, 18, 99), (16, 3, 19, 22), (16, 4, 19, 59), (16, 5, 20, 1), (16, 6, 20, 55), (16, 7, 20, 83), (16, 8, 20, 111),
    (17, 1, 21, 1), (17, 2, 21, 29), (17, 3, 21, 51), (17, 4, 21, 83), (17, 5, 22, 1), (17, 6, 22, 19), (17, 7, 22, 38), (17, 8, 22, 60),
    (18, 1, 23, 1), (18, 2, 23, 36), (18, 3, 23, 75), (18, 4, 24, 1), (18, 5, 24, 21), (18, 6, 24, 35), (18, 7, 24, 53), (18, 8, 25, 1),
    (19, 1, 25, 21), (19, 2, 25, 53), (19, 3, 26, 1), (19, 4, 26, 52), (19, 5, 26, 111), (19, 6, 26, 181), (19, 7, 27, 1), (19, 8, 27, 27),
    (20, 1, 27, 56), (20, 2, 27, 82), (20, 3, 28, 12), (20, 4, 28, 29), (20, 5, 28, 51), (20, 6, 28, 76), (20, 7, 29, 1), (20, 8, 29, 26),
    (21, 1, 29, 46), (21, 2, 30, 1), (21, 3, 30, 31), (21, 4, 30, 54), (21, 5, 31, 22), (21, 6, 32, 11), (21, 7, 33, 1), (21, 8, 33, 18),
    (22, 1, 33, 31), (22, 2, 33, 51), (22, 3, 33, 60), (22, 4, 34, 10), (22, 5, 34, 24), (22, 6, 34, 46), (22, 7, 35, 15), (22, 8, 35, 41),
    (23, 1, 36, 28), (23, 2, 36, 60), (23, 3, 37, 22), (23, 4, 37, 83), (23, 5, 37, 145), (23, 6, 38, 21), (23, 7, 38, 52), (23, 8, 39, 8),
    (24, 1, 39, 32), (24, 2, 39, 53), (24, 3, 40, 1), (24, 4, 40, 21), (24, 5, 40, 41), (24, 6, 40, 66), (24, 7, 41, 9), (24, 8, 41, 25),
    (25, 1, 41, 47), (25, 2, 42, 13), (25, 3, 42, 27), (25, 4, 42, 51), (25, 5, 43, 24), (25, 6, 43, 57), (25, 7, 44, 17), (25, 8, 45, 12),
    (26, 1, 46, 1), (26, 2, 46, 21), (26, 3, 47, 10), (26, 4, 47, 33), (26, 5, 48, 18), (26, 6, 49, 1), (26, 7, 49, 14), (26, 8, 50, 27),
    (27, 1, 51, 31), (27, 2, 52, 24), (27, 3, 53, 26), (27, 4, 54, 9), (27, 5, 55, 1), (27, 6, 56, 1), (27, 7, 56, 75), (27, 8, 57, 16),
    (28, 1, 58, 1), (28, 2, 58, 14), (28, 3, 59, 11), (28, 4, 60, 7), (28, 5, 62, 1), (28, 6, 63, 4), (28, 7, 65, 1), (28, 8, 66, 1),
    (29, 1, 67, 1), (29, 2, 68, 1), (29, 3, 69, 1), (29, 4, 70, 19), (29, 5, 72, 1), (29, 6, 73, 20), (29, 7, 75, 1), (29, 8, 76, 19),
    (30, 1, 78, 1), (30, 2, 80, 1), (30, 3, 82, 1), (30, 4, 84, 1), (30, 5, 87, 1), (30, 6, 90, 1), (30, 7, 94, 1), (30, 8, 100, 9);
-- juz, page of its first ayah (juzPages)
CREATE TEMP TABLE juz_page (juz INTEGER PRIMARY KEY, page INTEGER NOT NULL);
INSERT INTO juz_page (juz, page) VALUES
    (1, 1), (2, 22), (3, 42), (4, 62), (5, 82), (6, 102), (7, 121), (8, 142), (9, 162), (10, 182),
    (11, 201), (12, 222), (13, 242), (14, 262), (15, 282), (16, 302), (17, 322), (18, 342), (19, 362), (20, 382),
    (21, 402), (22, 422), (23, 442), (24, 462), (25, 482), (26, 502), (27, 522), (28, 542), (29, 562), (30, 582);

-- Each ayah with g, its place in mushaf order (1..6236), and "s:a" in Arabic-Indic digits.
CREATE TEMP TABLE ayah (s INTEGER NOT NULL, a INTEGER NOT NULL, g INTEGER PRIMARY KEY, ar TEXT NOT NULL);
WITH RECURSIVE num(a) AS (SELECT 1 UNION ALL SELECT a + 1 FROM num WHERE a < (SELECT max(n) FROM surah_fact))
INSERT INTO ayah (s, a, g, ar)
SELECT f.s, num.a, (SELECT coalesce(sum(e.n), 0) FROM surah_fact AS e WHERE e.s < f.s) + num.a,
       replace(replace(replace(replace(replace(replace(replace(replace(replace(replace(f.s || ':' || num.a,
           '0', '٠'), '1', '١'), '2', '٢'), '3', '٣'), '4', '٤'), '5', '٥'), '6', '٦'), '7', '٧'), '8', '٨'), '9', '٩')
FROM surah_fact AS f JOIN num ON num.a <= f.n;

CREATE TEMP TABLE rubu (juz INTEGER NOT NULL, r INTEGER NOT NULL, g INTEGER PRIMARY KEY);
INSERT INTO rubu (juz, r, g) SELECT q.juz, q.r, y.g FROM rubu_fact AS q JOIN ayah AS y ON y.s = q.s AND y.a = q.a;

CREATE TEMP TABLE page_known (g INTEGER NOT NULL, page INTEGER NOT NULL);
INSERT INTO page_known (g, page)
SELECT y.g, f.page FROM surah_fact AS f JOIN ayah AS y ON y.s = f.s AND y.a = 1
UNION SELECT q.g, p.page FROM juz_page AS p JOIN rubu AS q ON q.juz = p.juz AND q.r = 1
UNION SELECT y.g, t.page_num FROM alquran AS t JOIN ayah AS y ON y.s = t.nomorsurah AND y.a = t.nomorayat;

-- q: the rubu' the ayah is in; lo/hi: the nearest ayah of known page at or before / after it.
CREATE TEMP TABLE pos AS
SELECT y.s AS s, y.a AS a, y.g AS g, y.ar AS ar, y.s || ':' || y.a AS sa, q.juz AS juz, q.r AS r,
       CASE WHEN q.g <> y.g THEN '-' WHEN q.r = 1 THEN 'YA' ELSE 'TIDAK' END AS flag_juz,
       y.g - (SELECT g FROM rubu WHERE juz = q.juz AND r = 1) + 1 AS row_juz,
       lo.page + coalesce((y.g - lo.g) * (hi.page - lo.page) / (hi.g - lo.g), 0) AS page
FROM ayah AS y
JOIN rubu AS q ON q.g = (SELECT max(g) FROM rubu WHERE g <= y.g)
JOIN page_known AS lo ON lo.g = (SELECT max(g) FROM page_known WHERE g <= y.g)
LEFT JOIN page_known AS hi ON hi.g = (SELECT min(g) FROM page_known WHERE g > y.g);

-- rowid follows mushaf order: a juz or a page is read without ORDER BY, so through its index in
-- rowid order.
UPDATE alquran SET rowid = (SELECT g FROM ayah WHERE s = nomorsurah AND a = nomorayat);
INSERT OR IGNORE INTO alquran (rowid, nomorsurah, nomorayat, indopak, madinah, indonesia, indonesia_old, melayu, latin_kemenag, transliterasi, juz, page_num, hizb_number, rubu_number, hizb, flag_juz, row_juz, jaltelor_id, hadits_id, has_notes, ayat_mirip)
SELECT g, s, a, 'نص تجريبي ' || ar, 'نص مدني ' || ar, '[contoh] Terjemahan Kemenag 2002 ' || sa,
       '[contoh] Terjemahan Kemenag 1990 ' || sa, '[contoh] Terjemahan Melayu ' || sa, '[contoh] latin kemenag ' || sa,
       '[contoh] transliterasi ' || sa, juz, page, (juz - 1) * 2 + (r - 1) / 4 + 1, (r - 1) % 4 + 1, CAST(r AS TEXT),
       flag_juz, row_juz, 0, 0, '-', '-'
FROM pos ORDER BY g;

UPDATE search_term SET rowid = (SELECT g FROM ayah WHERE s = surah_id AND a = ayat_id);
INSERT OR IGNORE INTO search_term (rowid, surah_id, ayat_id, searchtext)
SELECT g, s, a, 'contoh teks pencarian ' || sa || ' yang dan ' || CASE g % 4 WHEN 1 THEN 'allah' WHEN 2 THEN 'manusia' WHEN 3 THEN 'kitab' ELSE 'rahmat' END
FROM pos ORDER BY g;

INSERT OR IGNORE INTO tafsir (surah_id, ayat_id, tafsir_text, tambahan_1, tambahan_2, tambahan_3, tambahan_4)
SELECT s, a, '(contoh) Tafsir ' || sa, '-', '-', '-', '-' FROM pos ORDER BY g;

INSERT OR IGNORE INTO tafsir_ringkas (surah_id, ayat_id, tafsir_1, tafsir_2, tafsir_3)
SELECT s, a, '(contoh) Tafsir Ringkas Kemenag ' || sa, '[contoh] Tafsir Jalalayn ' || sa, '[contoh] Tafsir Muyassar ' || sa
FROM pos ORDER BY g;

INSERT OR IGNORE INTO quran_kata (idsurah, idayat, nomorkata, indo, kode, mjr, sft, akar)
SELECT s, a, k, '[contoh] kata ' || k, '1', 0, 0, '[contoh] akar ' || k
FROM pos JOIN (SELECT 1 AS k UNION ALL SELECT 2 UNION ALL SELECT 3) ORDER BY g, k;

COMMIT;
