/*
 * Holds one constant table of strings in which each row pairs two reference columns with a block
 * of Indonesian note text. The class has no methods, so any caller reads the array directly and
 * does its own lookup. The table is built once when the class is initialized, and the program
 * never changes it afterward. Unicode escapes in the literals are turned into characters by the
 * Java compiler, so the stored strings hold the characters themselves and not backslash sequences.
 */
package app.jaltelor;

/**
 * No instance state is declared and no constructor is written, so Java supplies a public
 * no-argument one. Creating an instance gives nothing beyond the static field, and callers reach
 * the table through the class name.
 */
public class HadithGradeTable {

    /**
     * Every row has exactly three cells. The first is "-" or a hyphenated range such as "80-81",
     * and the second is a hyphenated range or a single number such as "89". The third is free text
     * whose entries start with "[1]", "[2]" and so on, separated by "\n", and a "[*]" note usually
     * follows after "\n\n". One row has just "-" as its text. Rows run in ascending order of the
     * second cell, and neighbouring ranges can share an endpoint, as in "90-91" followed by
     * "91-93". A lookup that matches a number against the ranges may therefore hit two rows, so it
     * needs a rule for choosing between them. Cells are plain strings with no parsing here, so a
     * reader has to split the ranges or the markers itself. The final modifier fixes only the
     * array reference, and any write to a row or cell is seen by every reader.
     */
    public static final String[][] gradeRows = {
            { "-", "87-88", "[1] Hasan; riwayat Ibnu Jarir at-Tabari." },
            { "-", "89", "[1] Hasan; riwayat at-Tabari." },
            { "80-81", "90-91", "[1] Hasan; diriwayatkan oleh al-Wahidi, at-Tabrani, Ibnu Abi Hatim, dan Ibnul Munzir." },
            { "-", "91-93",
                    "[1] Hasan; diriwayatkan oleh at-Tabari, Ibnu Abi Hatim, al-Baihaqi, dan Ibnu Kasir.\n"
                            + "[2] Hasan; diriwayatkan oleh at-Tabari." },
            { "97-98", "93-96",
                    "[1] Sahih; diriwayatkan oleh Ahmad, at-Tirmizi, dan an-Nasa'i.\n"
                            + "[2] At-Tabari, Jāmi' al-Bayān, juz 2, hlm. 283).\n\n"
                            + "[*] Abu al-Qasim adalah salah satu julukan (kunyah) Rasulullah\ufdfa." },
            { "-", "96-98",
                    "[1] Sahih; diriwayatkan oleh Muslim.\n"
                            + "[2] Hasan; diriwayatkan oleh Ibnu Majah, al-Baihaqi, dan at-Tirmizi.\n"
                            + "[3] Hasan; diriwayatkan oleh al-Baihaqi." },
            { "-", "98-99", "[1] Sahih; diriwayatkan oleh Bukhari." },
            { "-", "100-101", "[1] Sahih; diriwayatkan oleh Bukhari.\n"
                    + "[2] Hasan; diriwayatkan oleh at-Tirmizi." },
            { "-", "102-103", "[1] Sahih; diriwayatkan oleh Bukhari.\n"
                    + "[2] Sahih; diriwayatkan oleh Bukhari." },
            { "-", "103-106", "[1] Sahih; diriwayatkan oleh Bukhari.\n"
                    + "[2] Sahih; diriwayatkan oleh Bukhari." },
            { "-", "106-107", "[1] Sahih; diriwayatkan oleh Bukhari." },
            { "-", "107-109", "[1] Sahih; diriwayatkan oleh at-Tirmizi." },
            { "-", "109-112",
                    "[1] Sahih; diriwayatkan oleh Bukhari.\n"
                            + "[2] Sahih; diriwayatkan oleh Bukhari.\n\n"
                            + "[*] Ji'ranah adalah sebuah lokasi yang terletak di antara Mekah dan Taif, namun lebih dekat dengan Mekah." },
            { "-", "112-113",
                    "[1] Sahih; diriwayatkan oleh Bukhari).\n\n"
                            + "[*] Secara lahiriah, bekal yang Allah maksud dalam kata tazawwadū bersifat fisik, sedangkan takwa bersifat spiritual. Hal ini bisa saja terjadi karena secara harfiah kata takwa berarti menjaga diri; ia dengan demikian bisa dimaknai menjaga diri dari meminta-minta kepada orang lain." },
            { "-", "113-115", "[1] Sahih; diriwayatkan oleh Bukhari.\n"
                    + "[2] Sahih; diriwayatkan oleh Abu Dawud dan al-Hakim." },
            { "-", "115-116", "[1] Sahih; diriwayatkan oleh Bukhari." },
            { "-", "116-118",
                    "[1] Sahih; diriwayatkan oleh Ibnu Abi Hatim.\n"
                            + "[2] Sahih; diriwayatkan oleh Ibnu Abi Hatim." },
            { "-", "118-119", "[1] Sahih; diriwayatkan oleh al-Hakim." },
            { "-", "119-121", "[1] Sahih; diriwayatkan oleh Abu Dawud, at-Tirmizi, dan an-Nasa'i." },
            { "-", "121-122", "[1] Hasan; diriwayatkan oleh an-Nasa'i, Ahmad, al-Hakim, dan al-Baihaqi." },
            { "-", "122-124", "[1] Sahih: Diriwayatkan oleh Muslim.\n"
                    + "[1] Hasan; diriwayatkan oleh ad-Darimi." },
            { "-", "124-125", "[1] Sahih; Diriwayatkan oleh Bukhari." },
            { "-", "125-127", "[1] Hasan; diriwayatkan oleh Abu Dawud dan al-Baihaqi." },
            { "-", "127-128", "[1] Sahih mursal; diriwayatkan oleh Malik." },
            { "-", "128-130", "[1] Sahih; Diriwayatkan oleh Bukhari." },
            { "-", "130-131", "[1] Sahih; Diriwayatkan oleh Bukhari." },
            { "-", "131-132",
                    "[1] Sahih; diriwayatkan oleh Abu Dawud dan Ibnu Hibban. Sanad hadis ini dinilai sahih oleh al-Albaniy dan al-Arna'ut." },
            { "-", "132-134",
                    "[1] Sahih; diriwayatkan oleh at-Tirmizi dari jalur Abu Malik al-Gifariy. Ia menyatakan hadis ini hasan sahih garib." },
            { "-", "134-135", "[1] Sahih; diriwayatkan oleh an-Nasa'i, al-Hakim, at-Tabrani, dan al-Baihaqi." },
            { "-", "135-138", "[1] Sahih; diriwayatkan oleh Muslim." },
            { "12-13", "139-140", "[1] Hasan; diriwayatkan oleh Abu Dawud dan al-Baihaqi." },
            { "23-24", "141-142", "[1] Hasan; diriwayatkan oleh at-Tabari." },
            { "-", "142-143", "[1] Hasan; diriwayatkan oleh at-Tabari." },
            { "-", "143-145", "[1] Sahih; diriwayatkan oleh Bukhari, Muslim.\n"
                    + "[2] Sahih; diriwayatkan oleh Bukhari." },
            { "86-89", "146-147", "[1] Sahih; diriwayatkan oleh Ahmad." },
            { "113-114", "147-148",
                    "[1] Hasan; diriwayatkan oleh at-Tabari, Ibnu Abi Hatim, al-Baihaqi, dan at-Tabrani." },
            { "118-119", "149-150",
                    "[1] Hasan; diriwayatkan oleh at-Tabari, Ibnu Abi Hatim, al-Baihaqi, dan at-Tabrani." },
            { "-", "150-151", "[1] Sahih; diriwayatkan oleh Bukhari." },
            { "-", "151-152", "[1] Sahih; diriwayatkan oleh Muslim." },
            { "-", "152-155", "[1] Hasan; diriwayatkan oleh Ahmad.\n"
                    + "[2] Sahih; diriwayatkan oleh Bukhari." },
            { "-", "155-156", "[1] Sahih menurut Ibnu Hajar dan al-Busiri; diriwayatkan oleh Ishaq." },
            { "-", "157-159",
                    "[1] Hasan: diriwayatkan oleh at-Tirmizi, Ibnu Majah, al-Hakim, dan Ibnu Hibban.\n"
                            + "[2] Hasan; diriwayatkan oleh Ahmad, Abu Dawud, al-Hakim, al-Baihaqi, dan al-Wahidi." },
            { "-", "159-161", "[1] Sahih; diriwayatkan oleh at-Tabrani dan an-Nasa'i." },
            { "-", "161-164",
                    "[1] Hasan; diriwayatkan oleh Ibnu Abi Hatim dan Diya'uddin al-Maqdisiy. \n"
                            + "[2] Hasan; diriwayatkan oleh at-Tabari dan Ibnu Abi Hatim." },
            { "-", "164-166", "[1] Sahih; diriwayatkan oleh Abu Dawud, al-Baihaqi, dan at-Tabrani" },
            { "-", "166-167", "[1] Sahih; diriwayatkan oleh Bukhari." },
            { "-", "167-168", "[1] Sahih; diriwayatkan oleh at-Tirmizi, at-Tabrani, at-Tabari, dan al-Hakim." },
            { "-", "169-170", "[1] Sahih; diriwayatkan oleh Bukhari." },
            { "-", "170-172", "[1] Sahih; diriwayatkan Bukhari.\n"
                    + "[2] Hasan; diriwayatkan oleh Abu Dawud, at-Tirmizi, Ibnu Majah, Ahmad, dan al-Hakim." },
            { "-", "173-174", "[1] Sahih; diriwayatkan oleh Bukhari.\n"
                    + "[2] Hasan; diriwayatkan oleh an-Nasa'i, at-Tabari, dan Ibnu Abi Hatim." },
            { "-", "174-176", "[1] Sahih; diriwayatkan oleh Muslim." },
            { "-", "176-177",
                    "[1] Mursal dengan sanad sahih; diriwayatkan oleh at-Tirmizi, Ahmad, at-Tabrani, al-Baihaqi, at-Tabari, dan al-Hakim." },
            { "-", "177-178",
                    "[1] Hasan ligairih; diriwayatkan oleh at-Tabari dan Ibnu Abi Hatim dari jalur Ibnu Ishaq." },
            { "-", "178-180",
                    "[1] Sahih; diriwayatkan oleh Abu Dawud, at-Tirmizi, an-Nasa'i, al-Baihaqi, al-Hakim, dan at-Tabari." },
            { "-", "180-181",
                    "[1] Mursal sahih; diriwayatkan oleh an-Nasa'i, Ibnu Abi Hatim, at-Tabari, dan Ibnu Hibban." },
            { "-", "181-183",
                    "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim.\n"
                            + "[2] Sahih; diriwayatkan oleh Bukhari dan Muslim.\n"
                            + "[*] Pria Ansar tersebut bernama Abdullah bin \u1e24u\u017c\u0101fah as-Sahmi." },
            { "-", "184-185", "[1] Sahih; diriwayatkan oleh at-Tabrani, al-Wahidi, dan Ibnu Abi Hatim." },
            { "-", "185-186", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim." },
            { "-", "187-188", "[1] Sahih; diriwayatkan oleh at-Tabrani, al-Wahidi, dan Abu Nu'aim." },
            { "-", "188-190",
                    "[1] Sahih; diriwayatkan oleh an-Nasa'i, al-Hakim, al-Baihaqi, Ibnu Abi Hatim, at-Tabari, dan al-Wahidi." },
            { "-", "190-194", "[1] Sahih; diriwayatkan oleh Muslim." },
            { "-", "195-196", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim." },
            { "-", "196-197", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim." },
            { "-", "197-198", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim." },
            { "-", "199-200", "[1] Sahih; diriwayatkan oleh Bukhari.\n\n"
                    + "[*] Peristiwa ini terjadi pada masa kepemimpinan Abdullah bin Zubair atas Mekah dan Madinah. Pada masa itu umat Islam terpecah akibat munculnya Dinasti Umawiyah yang memusatkan aktivitas pemerintahannya di Damaskus. Dinasti ini dinilai melenceng dari model pemerintahan yang diajarkan Rasulullah sehingga penduduk Mekah dan Madinah enggan mengakui pemerintahan dinasti ini. Mereka lantas mengangkat Abdullah bin az-Zubair sebagai khalifah. Mereka bermusyawarah untuk mengadakan perlawanan terhadap Dinasti Umawiyah." },
            { "-", "200-201",
                    "[1] Hasan; diriwayatkan oleh at-Tabari dan Ibnu Abi Hatim.\n\n"
                            + "[*] Pria tersebut akhirnya meninggal sebelum sampai Madinah, tepatnya di wilayah Tan'im. Sebetulnya Damrah bukanlah satu-satunya nama yang muncul dalam kisah ini. Ada banyak nama lain yang disebut, misalnya Damrah bin Is, Is bin Damrah, Jundab bin Damrah al-Junda'i, dan ad-Damari. Beberapa riwayat lain tidak menyebut nama secara spesifik, misalnya hanya menyebut seorang pria dari Bani Damrah, pria dari Suku Khuza'ah, pria dari Bani Lais, pria dari Bani Kinanah, atau pria dari Bani Bakr." },
            { "-", "202-204", "[1] Sahih; diriwayatkan oleh Ahmad, Abu Dawud, an-Nasa'i, dan al-Hakim." },
            { "-", "204-209", "[1] Hasan; diriwayatkan oleh at-Tirmizi, at-Tabrani, dan al-Hakim." },
            { "-", "210-211", "[1] Sahih; diriwayatkan oleh Bukhari.\n\n"
                    + "[*] Ada dua kemungkinan dalam memaknai frasa \"fa yargab 'an yanki\u1e25ah\u0101\". Pertama, ia bisa bermakna \"lalu pria itu ingin menikahinya\" karena wanita itu cantik dan kaya. Kedua, ia juga bisa bermakna \"lalu pria itu tidak ingin menikahinya\" karena wanita itu kurang cantik namun kaya." },
            { "-", "211-213", "[1] Sahih; Diriwayatkan Bukhari dan Muslim.\n"
                    + "[2] Sahih, diriwayatkan oleh Ahmad, Abu Dawud, dan an-Nasa'i." },
            { "-", "214-216", "[1] Sahih; Diriwayatkan Bukhari dan Muslim." },
            { "-", "216-218", "[1] Sahih; diriwayatkan an-Nasa'i dan at-Tabrani).\n\n"
                    + "[*] Hukuman yang diberlakukan Rasulullah kepada mereka adalah bentuk dari pelaksanaan kisas. Karena mereka melakukan pembunuhan yang sangat keji terhadap salah satu penggembala unta sedekah, mereka pun berhak mendapat hukuman yang sama dengan apa yang telah mereka lakukan." },
            { "-", "218-220", "[1] Sahih; diriwayatkan oleh Muslim." },
            { "-", "221-222", "[1] Hasan; diriwayatkan oleh Ibnu Hisyam." },
            { "-", "222-223", "[1] Sahih; diriwayatkan oleh at-Tirmizi." },
            { "-", "223-225", "[1] Sahih; diriwayatkan oleh Muslim." },
            { "-", "225-226", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim." },
            { "-", "226-228", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim.\n"
                    + "[2] Sahih; diriwayatkan oleh Ibnu Hibban." },
            { "106-107", "229-230", "[1] Sahih; diriwayatkan oleh Bukhari." },
            { "-", "231-232", "[1] Sahih; diriwayatkan oleh at-Tabari, al-Hakim, al-Baihaqi, dan at-Tabrani." },
            { "-", "232-233", "[1] Sahih; diriwayatkan oleh at-Tirmizi secara mau\u1e63\u016bl dan mursal, at-Tabari secara mursal, dan al-Hakim secara marfu'." },
            { "-", "233-234", "[1] Sahih; diriwayatkan oleh Muslim." },
            { "-", "235-236", "[1] Hasan; diriwayatkan oleh at-Tabari dan Ibnu Abi Hatim secara mausul." },
            { "118-121", "236-237", "[1] Sahih; diriwayatkan oleh Abu Dawud, at-Tirmizi, Ibnu Majah, dan an-Nasa'i." },
            { "-", "238-239", "[1] Sahih; diriwayatkan oleh Muslim." },
            { "-", "239-240", "[1] Hasan; diriwayatkan oleh Ibnu Hisyam dan at-Tabari." },
            { "-", "241-245", "[1] Hasan; diriwayatkan oleh Ahmad.\n"
                    + "[2] Sahih; diriwayatkan oleh Abu Dawud, an-Nasa'i, al-Baihaqi, al-Hakim, dan Ibnu Hibban.\n"
                    + "[3] Sahih; diriwayatkan oleh Muslim dan Ahmad." },
            { "-", "245-246", "[1] Sahih; diriwayatkan oleh Muslim." },
            { "-", "247-248", "[1] Sahih; diriwayatkan oleh at-Tabrani." },
            { "-", "248-249", "[1] Sahih; diriwayatkan oleh an-Nasa'i dan al-Hakim." },
            { "32-33", "249-250", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim." },
            { "-", "250-251", "[1] Hasan mursal; diriwayatkan oleh Ibnu Abi Hatim." },
            { "-", "252-253", "[1] Sahih; diriwayatkan oleh Bukhari." },
            { "-", "253-255", "[1] Sahih; disebutkan oleh Ibnu Kasir, al-Hakim dengan redaksi lebih singkat, dan Abu Dawud dengan redaksi yang lebih singkat lagi." },
            { "-", "255-257", "[1] Hasan; diriwayatkan oleh Ahmad dan Abu Ya'la al-Mausiliy.\n"
                    + "[2] Sahih; diriwayatkan oleh at-Tirmizi, an-Nasa'i, Ahmad, dan Ibnu Hibban." },
            { "-", "257-259", "[1] Sahih; diriwayatkan oleh al-Hakim dan al-Baihaqi." },
            { "-", "260-261", "[1] Sahih; diriwayatkan oleh Muslim." },
            { "-", "262-263", "[1] Hasan; diriwayatkan oleh at-Tabari dan Ibnu Abi Hatim." },
            { "-", "263-265", "[1] Sahih; diriwayatkan oleh Bukhari." },
            { "-", "265-266", "[1] Hasan; diriwayatkan oleh Ibnu Abi Hatim." },
            { "-", "266-267", "[1] Sahih; diriwayatkan oleh at-Tabari dan Ibnu Abi Hatim." },
            { "-", "268-269", "[1] Sahih; diriwayatkan oleh at-Tabari." },
            { "-", "269-270", "[1] Sahih; Diriwayatkan oleh Bukhari dan Muslim." },
            { "-", "271-272", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim.\n\n"
                    + "[*] Penjelasan dalam kurung diambil dari hadis lain yang juga diriwayatkan oleh Bukhari dan Muslim. Penulis memasukkan penjelasan tersebut supaya kisah pada hadis di atas lebih mudah dipahami karena alurnya lebih lengkap dan runut." },
            { "-", "272-273", "[1] Hasan; diriwayatkan oleh Ibnu Abi Hatim." },
            { "-", "274-276", "[1] Sahih; diriwayatkan oleh Bukhari." },
            { "-", "277-278", "[1] Sahih; diriwayatkan oleh at-Tabari." },
            { "-", "278-279", "[1] Hasan; diriwayatkan oleh at-Tabari dan Ibnu Abi Hatim." },
            { "-", "280-281", "[1] Hasan; diriwayatkan oleh at-Tabari dan Ibnu Abi Hatim." },
            { "-", "281-282", "[1] Sahih; diriwayatkan oleh Abu Dawud, at-Tirmizi, dan Ibnu Majah." },
            { "-", "283-284", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim." },
            { "-", "284-296", "[1] Sahih; Riwayat Bukhari dan Muslim." },
            { "-", "297-298", "[1] Sahih; diriwayatkan oleh Bukhari. " },
            { "-", "298-300", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim.\n"
                    + "[2] Sahih ligairih; diriwayatkan oleh Ahmad dan at-Tabrani." },
            { "-", "301-302", "[1] Sahih; diriwayatkan oleh Ibnu Hibban, al-Hakim, dan Abu Ya'la." },
            { "-", "303-304", "[1] Sahih; diriwayatkan oleh al-Bazzar dan Abu Ya'la." },
            { "-", "305-306", "[1] Sahih; diriwayatkan oleh at-Tabari dan Ibnu Abi Hatim." },
            { "-", "306-307", "[1] Sahih; diriwayatkan oleh al-Hakim dan al-Baihaqi." },
            { "-", "308-309", "[1] Sahih; diriwayatkan oleh Muslim." },
            { "-", "309-310", "[1] Sahih; diriwayatkan oleh an-Nasa'i, Ahmad, dan al-Hakim." },
            { "-", "310-312", "[1] Sahih; diriwayatkan at-Tirmizi, an-Nasa'i, Ahmad, dan al-Hakim.\n"
                    + "[2] Sahih; Diriwayatkan oleh Bukhari dan Muslim).\n\n"
                    + "[*] Ayat di atas memiliki dua sebab nuzul yang berbeda. Jika kita perhatikan, riwayat kedua menunjukkan bahwa ayat ini turun di Madinah, padahal para ulama mengatakan bahwa surah al-Isra' turun di Mekah. Menurut Ibnu Ka\u1e61\u012br, hal ini bisa saja terjadi. Bisa jadi ayat ini turun dua kali. Pertama, di Mekah ketika orang Quraisy bertanya kepada Nabi perihal roh atas anjuran orang-orang Yahudi, Kedua, turun di Madinah untuk kedua kalinya, yaitu ketika masalah roh kembali ditanyakan oleh kaum Yahudi. Bisa jadi pula turun kepada Nabi wahyu yang memerintahkan beliau untuk menjawab pertanyaan kaum Yahudi ini dengan ayat yang telah diturunkan sebelumnya." },
            { "-", "312-314", "[1] Sahih; Diriwayatkan oleh Bukhari dan Muslim." },
            { "-", "315-318", "[1] Sahih; diriwayatkan oleh Ibnu Majah dan at-Tabrani." },
            { "-", "318", "-" },
            { "-", "319-320", "[1] Sahih; diriwayatkan oleh al-Hakim dan al-Baihaqi secara mausul dari Ibnu Abbas." },
            { "-", "321-322", "[1] Sahih; diriwayatkan oleh Bukhari." },
            { "-", "322-323", "[1] Sahih; diriwayatkan oleh Bukhari." },
            { "-", "324-325", "[1] Hasan; diriwayatkan oleh at-Tabrani dan al-Hakim." },
            { "-", "326-327",
                    "[1] Sahih; diriwayatkan oleh Ibnu Abi Hatim.\n"
                            + "[2]Sahih; diriwayatkan oleh Bukhari." },
            { "1-2", "328-329", "[1] Sahih; diriwayatkan oleh at-Tabrani." },
            { "-", "329-331", "[1] Hasan; diriwayatkan oleh at-Tabari dan al-Baihaqi.\n"
                    + "[2] Sahih; diriwayatkan oleh an-Nasa'i, Ibnu Hibban, at-Tabrani, dan al-Hakim." },
            { "-", "332-333", "[1] Hasan; diriwayatkan oleh an-Nasa'i, Ahmad, at-Tabrani, dan al-Hakim." },
            { "-", "333-337", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim.\n"
                    + "[2] Sahih; diriwayatkan oleh Bukhari." },
            { "-", "338-339", "[1] Sahih; diriwayatkan oleh Bukhari." },
            { "-", "339-340", "[1] Sahih; diriwayatkan oleh Muslim." },
            { "-", "340-342", "[1] Sahih: diriwayatkan oleh al-Hakim dan at-Tabrani." },
            { "-", "343-344", "[1] Hasan; diriwayatkan oleh Ibnu Abi Hatim dan Diya'uddin al-Maqdisiy." },
            { "-", "344-346", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim." },
            { "-", "346-347", "[1] Sahih; diriwayatkan oleh Muslim." },
            { "-", "348-349", "[1] Sahih; diriwayatkan oleh Muslim." },
            { "-", "350-352", "[1] Hasan; diriwayatkan oleh at-Tirmizi, Ahmad, dan al-Hakim." },
            { "-", "352-353", "[1] Sahih; Diriwayatkan oleh Bukhari dan Muslim." },
            { "-", "353-354", "[1] Sahih; diriwayatkan oleh Ahmad." },
            { "-", "355-356", "[1] Sahih; diriwayatkan oleh al-Hakim." },
            { "-", "356-357", "[1] Hasan; diriwayatkan oleh at-Tabari." },
            { "-", "357-359", "[1] Sahih; diriwayatkan oleh Bukhari.\n\n"
                    + "[*] Pada akhirnya Zaid tidak dapat menjalankan arahan Rasulullah. Ia tetap menceraikan Zainab karena merasa tidak nyaman dengan perlakuan istrinya itu kepada dirinya. Selama menikah dengan Zaid, Zainab kurang dapat bersikap sopan kepada sang suami. Hal ini bisa jadi karena pada dasarnya Zainab memang tidak ingin menikah dengan Zaid, melainkan dengan Nabi. Setelah keduanya bercerai, Allah dengan kebijaksanaan-Nya meminta Nabi menikahi Zainab. Tujuannya jelas, yakni menerangkan kehalalan menikahi mantan istri anak angkat." },
            { "-", "359-361",
                    "[1] Hasan; diriwayatkan oleh at-Tirmizi, al-Hakim, at-Tabrani, dan al-Baihaqi." },
            { "-", "361-362", "[1] Sahih; diriwayatkan oleh Ahmad).\n\n"
                    + "[*] Menurut as-Suyuti, ayat ini turun berkenaan dengan sebagian istri Nabi yang menuntut tambahan nafkah. Hal ini memberatkan Nabi sehingga beliau meninggalkan mereka selama sebulan hingga turunlah ayat ini. Meski ayat ini memberi Nabi keleluasaan untuk menginap di rumah istri mana pun yang beliau mau, namun nyatanya beliau tetap berlaku adil kepada mereka.\n\n"
                    + "Ibnu Hajar mengemukakan tiga penafsiran atas frasa {|turjī man tasyā'u minhunna wa tu'wī ilaika man tasyā'|}. Pertama, engkau (Muhammad) diperkenankan menceraikan atau tidak menceraikan siapa saja dari istrimu yang engkau kehendaki; kedua, engkau dipersilakan untuk tidak memberi giliran bermalam, tanpa perlu menceraikannya, kepada istri yang engkau mau, dan dipersilakan pula memberi giliran bermalam kepada istri yang engkau mau; ketiga, engkau diperkenankan menerima atau tidak menerima wanita yang menawarkan diri untuk engkau nikahi.\n\n"
                    + "Hadis di atas menguatkan tafsiran ketiga dan kedua, namun teks ayat tersebut terbuka untuk dipahami dengan ketiga penafsiran ini.\n\n"
                    + "Berdasarkan informasi dari A'isyah diketahui bahwa Nabi tidak pernah mengurangi atau menghilangkan jatah bermalam kepada satu pun istrinya. Beliau selalu membagi jatah bermalam dengan adil." },
            { "-", "363-364", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim." },
            { "-", "365-366", "[1] Sahih; diriwayatkan oleh at-Tirmizi." },
            { "-", "366-367", "[1] Sahih; diriwayatkan oleh al-Hakim." },
            { "1-7", "368-370", "[1] Sahih; diriwayatkan oleh Ahmad, at-Tirmizi, an-Nasa'i, dan al-Hakim." },
            { "-", "371-372", "[1] Sahih; diriwayatkan oleh Ibnu Hibban, al-Hakim, dan Abu Ya'la." },
            { "-", "372-373", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim." },
            { "-", "374-375", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim." },
            { "-", "376-377", "[1] Sahih; diriwayatkan oleh al-Hakim dan al-Baihaqi." },
            { "-", "378-379", "[1] Hasan; diriwayatkan oleh Ahmad dan at-Tabrani." },
            { "10-16", "380-382",
                    "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim.\n\n"
                            + "[*] Dalam banyak riwayat dijelaskan bahwa pria yang menghadap Rasulullah tersebut adalah Abu Sufyan, pembesar kaum Mudar. Bila demikian, terdapat kejanggalan dalam redaksi riwayat di atas; bagaimana mungkin Abu Sufyan yang masih kafir mengakui Nabi sebagai utusan Allah dengan memanggilnya \"yā rasūlallāh\".\n\n"
                            + "Ibnu Ḥajar mencoba menjawab kejanggalan ini. Menurutnya, bisa jadi yang mengatakan kalimat \"yā rasūlallāh\" bukan Abu Sufyan, melainkan Ka'b bin Murrah, yang kisahnya termaktub dalam Musnad Ahmad. Alhasil, terbuka kemungkinan kedua orang ini bersama-sama menghadap Nabi untuk tujuan yang sama, yakni meminta hujan untuk kaum Quraisy yang tertimpa paceklik.\n\n"
                            + "Riwayat Ka'b bin Murrah dalam Musnad Ahmad, lanjut Ibnu Ḥajar, memang mengesankan peristiwa tersebut terjadi di Madinah karena memakai redaksi \"istan\u1e63artall\u0101h fa na\u1e63arak\" (engkau meminta pertolongan kepada Allah, lalu Dia pun menolongmu).\n\n"
                            + "Pertolongan Allah dalam bentuk kemenangan Rasulullah atas kaum kafir Mekah baru terjadi pasca-hijrah Nabi ke Madinah. Namun, andaikata Ka'b bin Murrah masuk Islam sebelum hijrah, maka dari redaksi tersebut dapat dipahami bahwa pertolongan Allah itu datang dalam bentuk dikabulkannya doa Nabi agar Allah menimpakan paceklik kepada kaum Quraisy. Dengan demikian, kisah Abu Sufyan dan Ka'b bin Murrah terjadi di Mekah." },
            { "-", "383-384", "[1] Sahih; diriwayatkan oleh an-Nasa'i dan al-Hakim." },
            { "-", "384-385", "[1] Sahih; diriwayatkan oleh at-Tabari." },
            { "-", "386-388", "[1] Sahih; diriwayatkan oleh Ahmad, Ibnu Hibban, at-Tabrani, dan al-Hakim." },
            { "-", "389-390", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim." },
            { "-", "391-392", "[1] Sahih; diriwayatkan oleh Ahmad dan Bukhari." },
            { "-", "392-396", "[1] Sahih; diriwayatkan oleh Muslim." },
            { "2-3", "397-399", "[1] Sahih; diriwayatkan oleh Bukhari." },
            { "-", "399-400", "[1] Sahih; disebutkan oleh as-Suyuti." },
            { "6-8", "400-404", "[1] Hasan; diriwayatkan Ahmad." },
            { "-", "404-405", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim." },
            { "-", "406-407", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim." },
            { "-", "407-408", "[1] Sahih; diriwayatkan at-Tabrani." },
            { "-", "409-410", "[1] Sahih; diriwayatkan oleh at-Tabari." },
            { "1-2", "411-412", "[1] Sahih; diriwayatkan oleh at-Tirmizi, Ahmad, dan al-Hakim.\n"
                    + "[2] Sahih; diriwayatkan oleh al-Hakim." },
            { "47-49", "413", "[1] Sahih; diriwayatkan oleh Muslim).\n\n"
                    + "[*] Muḥammad Fu'ad 'Abdul-Baqi dalam tahqiq-nya atas Sahih Muslim mengatakan, \"Kadar yang dimaksud adalah apa saja yang ditetapkan dan diputuskan oleh Allah atas pengetahuan dan kehendak-Nya. Selain menegaskan eksistensi kadar, ayat dan hadis ini juga mengabarkan bahwa kadar itu meliputi apa saja. Artinya, segala sesuatu telah ditakdirkan oleh Allah pada zaman azali, serta diketahui dan dikehendaki oleh-Nya.\"" },
            { "75-82", "414-415", "[1] Sahih; diriwayatkan oleh Muslim." },
            { "1-4", "416-420", "[1] Sahih; diriwayatkan oleh Ahmad, an-Nasa'i, dan Ibnu Majah.\n"
                    + "[2] Sahih; diriwayatkan oleh Ibnu Majah dan al-Hakim.\n"
                    + "[3] Hasan; diriwayatkan oleh Ahmad, Abu Dawud, dan Ibnu Hibban." },
            { "-", "420-422", "[1] Sahih; diriwayatkan oleh Ahmad dan an-Nasa'i.\n"
                    + "[2] Sahih; Diriwayatkan oleh Muslim." },
            { "14-18", "422-424", "[1] Hasan; diriwayatkan oleh Ahmad, at-Tabrani, al-Hakim, dan al-Bazzār." },
            { "-", "425-426", "[1] Sahih; diriwayatkan oleh Bukhariy dan Muslim." },
            { "-", "427-429", "[1] Sahih; diriwayatkan oleh Bukhariy dan Muslim." },
            { "-", "430", "[1] Sahih; diriwayatkan oleh Bukhari." },
            { "-", "431-433", "[1] Sahih; diriwayatkan oleh Bukhari." },
            { "1-3", "434-435", "[1] Sahih; diriwayatkan oleh at-Tirmizi, ad-Darimi, dan al-Hakim." },
            { "-", "436-437", "[1] Sahih; Diriwayatkan oleh Bukhari dan Muslim." },
            { "1-8", "438-441", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim." },
            { "-", "442-443", "[1] Sahih; diriwayatkan oleh at-Tirmizi dan al-Hakim." },
            { "-", "444-445", "[1] Sahih; diriwayatkan oleh al-Hakim dan al-Baihaqi." },
            { "-", "446-447", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim." },
            { "-", "448-450", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim." },
            { "1-5", "451-453", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim." },
            { "16-19", "454-455", "[1] Sahih; riwayat Bukhari dan Muslim." },
            { "1-10", "456-457", "[1] Sahih; diriwayatkan oleh at-Tirmizi, al-Hakim, dan Ibnu Hibban.\n\n"
                    + "[*] Al-Bagawiy menjelaskan, ayat ini turun berkenaan dengan seorang tunanetra bernama Ibnu Ummi Maktum. Ia menghadap Nabi tepat ketika beliau sedang menjamu beberapa pembesar Quraisy, seperti 'Utbah bin Rabi'ah, Abu Jahl bin Hisyam, Abbas bin 'Abdul-Muttalib, Ubay bin Khalaf, dan Umayyah bin Khalaf. Nabi menyeru mereka masuk Islam. Ibnu Ummi Maktum berkata, \"Wahai Rasulullah, bacakanlah Al-Qur'an kepadaku dan ajari aku apa yang telah Allah ajarkan padamu.\" Tanpa tahu bahwa Nabi sedang menerima tamu, ia terus mengulang-ulang permintaannya.\n\n"
                    + "Raut muka Rasulullah mulai berubah dan tampak agak kesal karena ada yang menyela pembicaraan beliau dengan mereka. Nabi berkata dalam hati, 'Mereka itu pasti akan menghinaku karena tahu bahwa pengikutku adalah orang yang buta.' Nabi pun bermuka masam dan berpaling dari Ibnu Ummi Maktum. Allah lalu menurunkan ayat ini untuk menegur Nabi.\n\n"
                    + "Setelah kejadian ini Nabi selalu memuliakan Ibnu Ummi Maktūm. Tiap kali melihatnya, beliau selalu bersabda, 'Selamat datang, wahai orang yang karenanya Allah menegurku." },
            { "-", "458-459", "[1] Sahih; diriwayatkan oleh an-Nasa'i, Ibnu Majah, al-Hakim, dan Ibnu Hibban." },
            { "1-3", "460-461", "[1] Sahih; diriwayatkan oleh Bukhari dan Muslim." },
            { "6-19", "462-464", "[1] Sahih; diriwayatkan oleh Muslim." },
            { "1-3", "465-466", "[1] Sahih mursal; diriwayatkan oleh an-Nasa'i, Ibnu Abi Hatim, at-Tabari, dan Ibnu Hibban." },
            { "1-5", "467-468", "[1] Sahih; riwayat Bukhari dan Muslim." }
    };

}
