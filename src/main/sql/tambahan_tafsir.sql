PRAGMA user_version = 1;
-- tambahan_tafsir.db, opened by TafsirExtraDb (version 1, no-op onCreate).
-- lanjutan_tafsir holds the text of the extra tafsir sections. judul equals one of the section
-- titles tafsir.tambahan_1..4 of alquran_database.db for the same surah/ayah
-- (TafsirExtraDb.getTafsirExtra(surah, ayat, judul)). All text is a marked sample.
BEGIN TRANSACTION;

CREATE TABLE lanjutan_tafsir (
    surah_id     INTEGER NOT NULL,
    ayat_id      INTEGER NOT NULL,
    judul        TEXT NOT NULL,
    tambahan_txt TEXT NOT NULL,
    UNIQUE (surah_id, ayat_id, judul)
);

INSERT INTO lanjutan_tafsir (surah_id, ayat_id, judul, tambahan_txt) VALUES
(1, 1, '[contoh] Keutamaan', '[contoh] Keutamaan: isi tambahan tafsir 1:1'),
(1, 1, '[contoh] Riwayat', '[contoh] Riwayat: isi tambahan tafsir 1:1'),
(2, 2, '[contoh] Keterangan', '[contoh] Keterangan: isi tambahan tafsir 2:2'),
(112, 1, '[contoh] Sebab turun', '[contoh] Sebab turun: isi tambahan tafsir 112:1');

COMMIT;
