PRAGMA user_version = 1;
-- data_user.db, opened by UserDataHelper (version 1, no-op onCreate). Ships with empty tables.
-- bookmark_date is "dd-MM-yy HH:mm:ss" text (sort SQL reads it with substr offsets 1,4,7,10,13,16).
-- backup_flag is 'N' (not backed up) or 'Y' (backed up / restored).
-- Inserts use conflict algorithm 2 (ABORT: a duplicate must raise SQLiteConstraintException for
-- the "... sudah ada" toasts), 5 (REPLACE: cloud restore) or IGNORE (legacy copy), so each table
-- has a UNIQUE key on the columns that identify a row. Key columns are NOT NULL because SQLite
-- never treats NULLs as duplicates.
BEGIN TRANSACTION;

-- Ayah notes (QuranNotesDb; "Catatan ayat sudah ada!"): one note per ayah.
CREATE TABLE catatan_ayat (
    nomor_surah   INTEGER NOT NULL,
    nomor_ayat    INTEGER NOT NULL,
    notes_txt     TEXT NOT NULL DEFAULT '-',
    bookmark_date TEXT NOT NULL,
    backup_flag   TEXT NOT NULL DEFAULT 'N',
    UNIQUE (nomor_surah, nomor_ayat)
);

-- Ayah bookmarks (BookmarkRepository.insertAyatBookmark; "Penanda sudah ada!").
CREATE TABLE bookmark_ayat (
    surah_id      INTEGER NOT NULL,
    ayat_id       INTEGER NOT NULL,
    bookmark_date TEXT NOT NULL,
    backup_flag   TEXT NOT NULL DEFAULT 'N',
    UNIQUE (surah_id, ayat_id)
);

-- Juz bookmarks (BookmarkRepository.insertJuzBookmark; "Penanda sudah ada!"). hizb is always
-- written as 0. A row is deleted by (juz, row_juz), so that pair is unique; (nomorsurah, nomorayat)
-- names the same ayah and is unique too.
CREATE TABLE bookmark_juz (
    nomorsurah    INTEGER NOT NULL,
    nomorayat     INTEGER NOT NULL,
    juz           INTEGER NOT NULL,
    hizb          INTEGER NOT NULL DEFAULT 0,
    row_juz       INTEGER NOT NULL,
    bookmark_date TEXT NOT NULL,
    backup_flag   TEXT NOT NULL DEFAULT 'N',
    UNIQUE (juz, row_juz),
    UNIQUE (nomorsurah, nomorayat)
);

-- Tafsir bookmarks (TafsirDao.saveTafsirBookmark; "Penanda sudah ada!").
CREATE TABLE bookmark_tafsir (
    nomor_surah   INTEGER NOT NULL,
    nomor_ayat    INTEGER NOT NULL,
    bookmark_date TEXT NOT NULL,
    backup_flag   TEXT NOT NULL DEFAULT 'N',
    UNIQUE (nomor_surah, nomor_ayat)
);

-- Ayah tags (UserDataDao.saveTag; "Sub Kategori ini sudah ada"). A category holds many rows;
-- a row is identified (deleteTagAyat, updateTag) by all four of category, sub-category, surah, ayah.
CREATE TABLE tag_ayat (
    kategori_name TEXT NOT NULL,
    sub_kategori  TEXT NOT NULL,
    nomor_surah   INTEGER NOT NULL,
    nomor_ayat    INTEGER NOT NULL,
    backup_flag   TEXT NOT NULL DEFAULT 'N',
    UNIQUE (kategori_name, sub_kategori, nomor_surah, nomor_ayat)
);

-- Search history (UserDataDao.saveSearchHistory with ABORT: saving the same search again must
-- fail quietly); deleted by (text, pilihan_terjemahan, search_id). Written as ("...", count, "NA", 0).
CREATE TABLE search_text_history (
    text               TEXT NOT NULL,
    word_count         INTEGER NOT NULL DEFAULT 0,
    pilihan_terjemahan TEXT NOT NULL,
    search_id          INTEGER NOT NULL DEFAULT 0,
    UNIQUE (text, pilihan_terjemahan, search_id)
);

COMMIT;
