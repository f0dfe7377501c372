PRAGMA user_version = 1;
-- lokasi.db, opened by database.LocationDbHelper (version 1), which copies it from assets itself.
-- The places the prayer-time screen offers: provinces and their cities with coordinates, a
-- correction in minutes (koreksi), the UTC offset (zona: WIB 7, WITA 8, WIT 9) and the reference
-- mosque (masjid, '-' when none). A small set of real Indonesian places (id_country 1).

BEGIN TRANSACTION;

CREATE TABLE province (
    id_country  INTEGER NOT NULL,
    id_province INTEGER NOT NULL,
    prov        TEXT NOT NULL,
    PRIMARY KEY (id_country, id_province)
);

CREATE TABLE city (
    id_country  INTEGER NOT NULL,
    id_province INTEGER NOT NULL,
    kota        TEXT NOT NULL,
    lat         REAL NOT NULL,
    lon         REAL NOT NULL,
    koreksi     INTEGER NOT NULL DEFAULT 0,
    zona        INTEGER NOT NULL,
    masjid      TEXT NOT NULL DEFAULT '-'
);

INSERT INTO province VALUES
    (1, 1, 'Aceh'),
    (1, 2, 'DKI Jakarta'),
    (1, 3, 'Jawa Barat'),
    (1, 4, 'Jawa Timur'),
    (1, 5, 'Kalimantan Barat'),
    (1, 6, 'Sulawesi Selatan'),
    (1, 7, 'Papua');

INSERT INTO city VALUES
    (1, 1, 'Kota Banda Aceh', 5.5483, 95.3238, 0, 7, 'Masjid Raya Baiturrahman'),
    (1, 2, 'Kota Jakarta Pusat', -6.1702, 106.8311, 0, 7, 'Masjid Istiqlal'),
    (1, 3, 'Kota Bandung', -6.9175, 107.6191, 0, 7, 'Masjid Raya Bandung'),
    (1, 3, 'Kota Bogor', -6.5950, 106.8166, 0, 7, '-'),
    (1, 4, 'Kota Surabaya', -7.2575, 112.7521, 0, 7, 'Masjid Nasional Al-Akbar'),
    (1, 4, 'Kota Malang', -7.9666, 112.6326, 0, 7, '-'),
    (1, 5, 'Kota Pontianak', -0.0263, 109.3425, 0, 7, 'Masjid Raya Mujahidin'),
    (1, 6, 'Kota Makassar', -5.1477, 119.4327, 0, 8, '-'),
    (1, 7, 'Kota Jayapura', -2.5337, 140.7181, 0, 9, '-');

COMMIT;
