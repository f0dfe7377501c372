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
-- hizb_number, rubu_number, hizb, row_juz) are real for the sample ayat:
--   1:1-7 and 2:1-10 (juz 1), 112:1-4, 113:1-5, 114:1-6 (juz 30, page 604).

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

COMMIT;
