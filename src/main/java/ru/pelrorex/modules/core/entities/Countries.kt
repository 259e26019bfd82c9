/*
 * Keeps a fixed table of Country records keyed by integer id, filled once when the object is first
 * touched, and answers lookups either by id or by code string. Every entry goes through one of the
 * two private put overloads into a SparseArray, which is the single store. The code lookup uses a
 * HashMap derived from that SparseArray on the first byCode call and reused afterwards, so it
 * reflects exactly what the init block put in. Lookups by id never return null, while lookups by
 * code return null when nothing matches.
 */
package ru.pelrorex.modules.core.entities

import android.util.SparseArray
import kotlin.LazyThreadSafetyMode
import ru.pelrorex.modules.core.R

/**
 * As a Kotlin object this has one instance, initialized on first access, with property
 * initializers and the init block run top to bottom in source order.
 */
object Countries {

    /**
     * Declared above the init block because Kotlin runs initializers in source order, and put
     * needs the array to exist before the first call. 225 is only an initial capacity: init adds
     * 228 entries and SparseArray grows to fit. Keys are kept sorted, so index-based access with
     * valueAt walks the entries in ascending id order.
     */
    private val sArray = SparseArray<Country>(225)

    // Мапу создаем по требованию
    private val codeToCountry by lazy(LazyThreadSafetyMode.NONE) {
        // With LazyThreadSafetyMode.NONE, the first access computes the map without taking any
        // lock and stores it, and later byCode calls reuse that same map. The delegate runs only
        // from byCode, which can only be reached after object initialization has finished. By
        // then, init has already filled sArray.
        createCodeToIdMap()
    }

    /**
     * Ids are added in ascending order, so each SparseArray insert lands after the current last
     * key. The ids are not contiguous: for example 1397, 1409, 1486, 1488 and the whole 1512 to
     * 1543 range are never put. Calling get on those ids returns Country.NO_INFO. Calls that pass
     * no code string create entries that get can find by id.
     */
    init {
        put(1285, "RU", R.string.country_1285, R.drawable.flag_1285)
        put(1286, "CH", R.string.country_1286, R.drawable.flag_1286)
        put(1287, "DE", R.string.country_1287, R.drawable.flag_1287)
        put(1288, "IR", R.string.country_1288, R.drawable.flag_1288)
        put(1289, "LT", R.string.country_1289, R.drawable.flag_1289)
        put(1290, "KZ", R.string.country_1290, R.drawable.flag_1290)
        put(1291, "NL", R.string.country_1291, R.drawable.flag_1291)
        put(1292, "FI", R.string.country_1292, R.drawable.flag_1292)
        put(1293, "GE", R.string.country_1293, R.drawable.flag_1293)
        put(1294, "SA", R.string.country_1294, R.drawable.flag_1294)
        put(1295, "HU", R.string.country_1295, R.drawable.flag_1295)
        put(1296, "BR", R.string.country_1296, R.drawable.flag_1296)
        put(1297, "IE", R.string.country_1297, R.drawable.flag_1297)
        put(1298, "UZ", R.string.country_1298, R.drawable.flag_1298)
        put(1299, "GB", R.string.country_1299, R.drawable.flag_1299)
        put(1300, "TR", R.string.country_1300, R.drawable.flag_1300)
        put(1301, "US", R.string.country_1301, R.drawable.flag_1301)
        put(1302, "BY", R.string.country_1302, R.drawable.flag_1302)
        put(1303, "NG", R.string.country_1303, R.drawable.flag_1303)
        put(1304, "ES", R.string.country_1304, R.drawable.flag_1304)
        put(1305, "PT", R.string.country_1305, R.drawable.flag_1305)
        put(1306, "IT", R.string.country_1306, R.drawable.flag_1306)
        put(1307, "AE", R.string.country_1307, R.drawable.flag_1307)
        put(1308, "TJ", R.string.country_1308, R.drawable.flag_1308)
        put(1309, "DK", R.string.country_1309, R.drawable.flag_1309)
        put(1310, "VE", R.string.country_1310, R.drawable.flag_1310)
        put(1311, "FR", R.string.country_1311, R.drawable.flag_1311)
        put(1312, "SE", R.string.country_1312, R.drawable.flag_1312)
        put(1313, "MA", R.string.country_1313, R.drawable.flag_1313)
        put(1314, "CY", R.string.country_1314, R.drawable.flag_1314)
        put(1315, "AZ", R.string.country_1315, R.drawable.flag_1315)
        put(1316, "NO", R.string.country_1316, R.drawable.flag_1316)
        put(1317, "UA", R.string.country_1317, R.drawable.flag_1317)
        put(1318, "GR", R.string.country_1318, R.drawable.flag_1318)
        // No code string is passed here, so this entry uses the three-argument put. It can be
        // reached by byCode only if that Country constructor gives it a non-empty code. The same
        // applies to every other three-argument call below.
        put(1319, R.string.country_1319, R.drawable.flag_1319)
        put(1320, "PK", R.string.country_1320, R.drawable.flag_1320)
        put(1321, "IQ", R.string.country_1321, R.drawable.flag_1321)
        put(1322, "AT", R.string.country_1322, R.drawable.flag_1322)
        put(1323, "AU", R.string.country_1323, R.drawable.flag_1323)
        put(1324, "YE", R.string.country_1324, R.drawable.flag_1324)
        put(1325, "LY", R.string.country_1325, R.drawable.flag_1325)
        put(1326, "DZ", R.string.country_1326, R.drawable.flag_1326)
        put(1327, "RO", R.string.country_1327, R.drawable.flag_1327)
        put(1328, "MG", R.string.country_1328, R.drawable.flag_1328)
        put(1329, "JO", R.string.country_1329, R.drawable.flag_1329)
        put(1330, "IL", R.string.country_1330, R.drawable.flag_1330)
        put(1331, "LV", R.string.country_1331, R.drawable.flag_1331)
        put(1332, "AR", R.string.country_1332, R.drawable.flag_1332)
        put(1333, "BG", R.string.country_1333, R.drawable.flag_1333)
        put(1334, "MD", R.string.country_1334, R.drawable.flag_1334)
        put(1335, "CO", R.string.country_1335, R.drawable.flag_1335)
        put(1336, "MX", R.string.country_1336, R.drawable.flag_1336)
        put(1337, "JP", R.string.country_1337, R.drawable.flag_1337)
        put(1338, "CA", R.string.country_1338, R.drawable.flag_1338)
        put(1339, "KG", R.string.country_1339, R.drawable.flag_1339)
        put(1340, "CL", R.string.country_1340, R.drawable.flag_1340)
        put(1341, "AM", R.string.country_1341, R.drawable.flag_1341)
        put(1342, R.string.country_1342, R.drawable.flag_1342)
        put(1343, "CN", R.string.country_1343, R.drawable.flag_1343)
        put(1344, "EG", R.string.country_1344, R.drawable.flag_1344)
        put(1345, "EE", R.string.country_1345, R.drawable.flag_1345)
        put(1346, "IS", R.string.country_1346, R.drawable.flag_1346)
        put(1347, "SY", R.string.country_1347, R.drawable.flag_1347)
        put(1348, "IN", R.string.country_1348, R.drawable.flag_1348)
        put(1349, "BE", R.string.country_1349, R.drawable.flag_1349)
        put(1350, "VN", R.string.country_1350, R.drawable.flag_1350)
        put(1351, "ZW", R.string.country_1351, R.drawable.flag_1351)
        put(1352, "EC", R.string.country_1352, R.drawable.flag_1352)
        put(1353, "ID", R.string.country_1353, R.drawable.flag_1353)
        put(1354, "KR", R.string.country_1354, R.drawable.flag_1354)
        put(1355, "NI", R.string.country_1355, R.drawable.flag_1355)
        put(1356, "TM", R.string.country_1356, R.drawable.flag_1356)
        put(1357, "PE", R.string.country_1357, R.drawable.flag_1357)
        put(1358, "KE", R.string.country_1358, R.drawable.flag_1358)
        put(1359, "MN", R.string.country_1359, R.drawable.flag_1359)
        put(1360, "PH", R.string.country_1360, R.drawable.flag_1360)
        put(1361, "ML", R.string.country_1361, R.drawable.flag_1361)
        put(1362, "TH", R.string.country_1362, R.drawable.flag_1362)
        put(1363, "BN", R.string.country_1363, R.drawable.flag_1363)
        put(1364, "BA", R.string.country_1364, R.drawable.flag_1364)
        put(1365, "BD", R.string.country_1365, R.drawable.flag_1365)
        put(1366, "MM", R.string.country_1366, R.drawable.flag_1366)
        put(1367, "LB", R.string.country_1367, R.drawable.flag_1367)
        put(1368, "MK", R.string.country_1368, R.drawable.flag_1368)
        put(1369, "CG", R.string.country_1369, R.drawable.flag_1369)
        put(1370, "BI", R.string.country_1370, R.drawable.flag_1370)
        put(1371, "BO", R.string.country_1371, R.drawable.flag_1371)
        put(1372, "NZ", R.string.country_1372, R.drawable.flag_1372)
        put(1373, R.string.country_1373, R.drawable.flag_1373)
        put(1374, "CU", R.string.country_1374, R.drawable.flag_1374)
        put(1375, "NA", R.string.country_1375, R.drawable.flag_1375)
        put(1376, "LA", R.string.country_1376, R.drawable.flag_1376)
        put(1377, "LK", R.string.country_1377, R.drawable.flag_1377)
        put(1378, "GT", R.string.country_1378, R.drawable.flag_1378)
        put(1379, "GY", R.string.country_1379, R.drawable.flag_1379)
        put(1380, "CM", R.string.country_1380, R.drawable.flag_1380)
        put(1381, "ZM", R.string.country_1381, R.drawable.flag_1381)
        put(1382, "NP", R.string.country_1382, R.drawable.flag_1382)
        put(1383, "CD", R.string.country_1383, R.drawable.flag_1383)
        put(1384, "MY", R.string.country_1384, R.drawable.flag_1384)
        put(1385, "BJ", R.string.country_1385, R.drawable.flag_1385)
        put(1386, "MT", R.string.country_1386, R.drawable.flag_1386)
        put(1387, "AO", R.string.country_1387, R.drawable.flag_1387)
        put(1388, "LU", R.string.country_1388, R.drawable.flag_1388)
        put(1389, "UY", R.string.country_1389, R.drawable.flag_1389)
        put(1390, "LR", R.string.country_1390, R.drawable.flag_1390)
        put(1391, "HT", R.string.country_1391, R.drawable.flag_1391)
        put(1392, "KH", R.string.country_1392, R.drawable.flag_1392)
        put(1393, "DO", R.string.country_1393, R.drawable.flag_1393)
        put(1394, "SG", R.string.country_1394, R.drawable.flag_1394)
        put(1395, "TW", R.string.country_1395, R.drawable.flag_1395)
        put(1396, "BF", R.string.country_1396, R.drawable.flag_1396)
        put(1398, "LI", R.string.country_1398, R.drawable.flag_1398)
        put(1399, "PL", R.string.country_1399, R.drawable.flag_1399)
        put(1400, "CZ", R.string.country_1400, R.drawable.flag_1400)
        put(1401, "SK", R.string.country_1401, R.drawable.flag_1401)
        put(1402, "GH", R.string.country_1402, R.drawable.flag_1402)
        put(1403, "ZA", R.string.country_1403, R.drawable.flag_1403)
        put(1404, "RS", R.string.country_1404, R.drawable.flag_1404)
        put(1405, "TN", R.string.country_1405, R.drawable.flag_1405)
        put(1406, "ME", R.string.country_1406, R.drawable.flag_1406)
        put(1407, "HR", R.string.country_1407, R.drawable.flag_1407)
        put(1408, "KP", R.string.country_1408, R.drawable.flag_1408)
        put(1410, "CI", R.string.country_1410, R.drawable.flag_1410)
        put(1411, "AL", R.string.country_1411, R.drawable.flag_1411)
        put(1412, "SN", R.string.country_1412, R.drawable.flag_1412)
        put(1413, R.string.country_1413, R.drawable.flag_1413)
        put(1414, R.string.country_1414, R.drawable.flag_1414)
        put(1415, R.string.country_1415, R.drawable.flag_1415)
        put(1416, R.string.country_1416, R.drawable.flag_1416)
        put(1417, "AD", R.string.country_1417, R.drawable.flag_1417)
        put(1418, "AG", R.string.country_1418, R.drawable.flag_1418)
        put(1419, "AW", R.string.country_1419, R.drawable.flag_1419)
        put(1420, "AF", R.string.country_1420, R.drawable.flag_1420)
        put(1421, "BS", R.string.country_1421, R.drawable.flag_1421)
        put(1422, "BB", R.string.country_1422, R.drawable.flag_1422)
        put(1423, "BH", R.string.country_1423, R.drawable.flag_1423)
        put(1424, "BZ", R.string.country_1424, R.drawable.flag_1424)
        put(1425, "BW", R.string.country_1425, R.drawable.flag_1425)
        put(1426, "BT", R.string.country_1426, R.drawable.flag_1426)
        put(1427, "VU", R.string.country_1427, R.drawable.flag_1427)
        put(1428, "GA", R.string.country_1428, R.drawable.flag_1428)
        put(1429, "SI", R.string.country_1429, R.drawable.flag_1429)
        put(1430, "GM", R.string.country_1430, R.drawable.flag_1430)
        put(1431, "GP", R.string.country_1431, R.drawable.flag_1431)
        put(1432, "GN", R.string.country_1432, R.drawable.flag_1432)
        put(1433, "HN", R.string.country_1433, R.drawable.flag_1433)
        put(1434, "HK", R.string.country_1434, R.drawable.flag_1434)
        put(1435, "GD", R.string.country_1435, R.drawable.flag_1435)
        put(1436, "CV", R.string.country_1436, R.drawable.flag_1436)
        put(1437, "QA", R.string.country_1437, R.drawable.flag_1437)
        put(1438, "CR", R.string.country_1438, R.drawable.flag_1438)
        put(1439, "KW", R.string.country_1439, R.drawable.flag_1439)
        put(1440, "LS", R.string.country_1440, R.drawable.flag_1440)
        put(1441, "MU", R.string.country_1441, R.drawable.flag_1441)
        put(1442, "MR", R.string.country_1442, R.drawable.flag_1442)
        put(1443, "MO", R.string.country_1443, R.drawable.flag_1443)
        put(1444, "MW", R.string.country_1444, R.drawable.flag_1444)
        put(1445, "MZ", R.string.country_1445, R.drawable.flag_1445)
        put(1446, "NE", R.string.country_1446, R.drawable.flag_1446)
        put(1447, "PA", R.string.country_1447, R.drawable.flag_1447)
        put(1448, "PY", R.string.country_1448, R.drawable.flag_1448)
        put(1449, "PR", R.string.country_1449, R.drawable.flag_1449)
        put(1450, "RW", R.string.country_1450, R.drawable.flag_1450)
        put(1451, "SD", R.string.country_1451, R.drawable.flag_1451)
        put(1452, "SR", R.string.country_1452, R.drawable.flag_1452)
        put(1453, "SL", R.string.country_1453, R.drawable.flag_1453)
        put(1454, "TZ", R.string.country_1454, R.drawable.flag_1454)
        put(1455, "TO", R.string.country_1455, R.drawable.flag_1455)
        put(1456, "TT", R.string.country_1456, R.drawable.flag_1456)
        put(1457, "UG", R.string.country_1457, R.drawable.flag_1457)
        put(1458, "FJ", R.string.country_1458, R.drawable.flag_1458)
        put(1459, "ET", R.string.country_1459, R.drawable.flag_1459)
        put(1460, "JM", R.string.country_1460, R.drawable.flag_1460)
        put(1461, "TG", R.string.country_1461, R.drawable.flag_1461)
        put(1462, "MC", R.string.country_1462, R.drawable.flag_1462)
        put(1463, "GF", R.string.country_1463, R.drawable.flag_1463)
        put(1464, "FO", R.string.country_1464, R.drawable.flag_1464)
        put(1465, "NC", R.string.country_1465, R.drawable.flag_1465)
        put(1466, "SM", R.string.country_1466, R.drawable.flag_1466)
        put(1467, "OM", R.string.country_1467, R.drawable.flag_1467)
        put(1468, "GQ", R.string.country_1468, R.drawable.flag_1468)
        put(1469, "VC", R.string.country_1469, R.drawable.flag_1469)
        put(1470, "GW", R.string.country_1470, R.drawable.flag_1470)
        put(1471, "CF", R.string.country_1471, R.drawable.flag_1471)
        put(1472, "XK", R.string.country_1472, R.drawable.flag_1472)
        put(1473, "ER", R.string.country_1473, R.drawable.flag_1473)
        put(1474, "SV", R.string.country_1474, R.drawable.flag_1474)
        put(1475, "KN", R.string.country_1475, R.drawable.flag_1475)
        put(1476, "AS", R.string.country_1476, R.drawable.flag_1476)
        put(1477, "WS", R.string.country_1477, R.drawable.flag_1477)
        put(1478, "VG", R.string.country_1478, R.drawable.flag_1478)
        put(1479, "SC", R.string.country_1479, R.drawable.flag_1479)
        put(1480, "SO", R.string.country_1480, R.drawable.flag_1480)
        put(1481, "GL", R.string.country_1481, R.drawable.flag_1481)
        put(1482, "TD", R.string.country_1482, R.drawable.flag_1482)
        put(1483, "MQ", R.string.country_1483, R.drawable.flag_1483)
        put(1484, "YT", R.string.country_1484, R.drawable.flag_1484)
        put(1485, "RE", R.string.country_1485, R.drawable.flag_1485)
        put(1487, R.string.country_1487, R.drawable.flag_1487)
        put(1489, "PS", R.string.country_1489, R.drawable.flag_1489)
        put(1490, "SZ", R.string.country_1490, R.drawable.flag_1490)
        put(1491, "EU", R.string.country_1491, R.drawable.flag_1491)
        put(1492, R.string.country_1492, R.drawable.flag_1492)
        put(1493, R.string.country_1493, R.drawable.flag_1493)
        put(1494, R.string.country_1494, R.drawable.flag_1494)
        put(1495, R.string.country_1495, R.drawable.flag_1495)
        put(1496, R.string.country_1496, R.drawable.flag_1496)
        put(1497, R.string.country_1497, R.drawable.flag_1497)
        put(1498, "KM", R.string.country_1498, R.drawable.flag_1498)
        put(1499, "PG", R.string.country_1499, R.drawable.flag_1499)
        put(1500, "VI", R.string.country_1500, R.drawable.flag_1500)
        put(1501, "AI", R.string.country_1501, R.drawable.flag_1501)
        put(1502, "VA", R.string.country_1502, R.drawable.flag_1502)
        put(1503, "MV", R.string.country_1503, R.drawable.flag_1503)
        put(1504, "FM", R.string.country_1504, R.drawable.flag_1504)
        put(1505, R.string.country_1505, R.drawable.flag_1505)
        put(1506, "BM", R.string.country_1506, R.drawable.flag_1506)
        put(1507, "CK", R.string.country_1507, R.drawable.flag_1507)
        put(1508, "DJ", R.string.country_1508, R.drawable.flag_1508)
        put(1509, "GI", R.string.country_1509, R.drawable.flag_1509)
        put(1510, "DM", R.string.country_1510, R.drawable.flag_1510)
        put(1511, "MS", R.string.country_1511, R.drawable.flag_1511)
        // These two entries use the drawable flag_0 rather than one named after their own id, so
        // both show that same image while keeping their own name strings.
        put(1544, "CW", R.string.country_1544, R.drawable.flag_0)
        put(1545, "LC", R.string.country_1545, R.drawable.flag_0)
        put(1547, "TL", R.string.country_1547, R.drawable.flag_1547)
        put(1564, R.string.country_1564, R.drawable.flag_1564)
        // Passes the flag drawable of id 1564, so ids 1564 and 1565 display the same image but
        // keep separate name resources.
        put(1565, R.string.country_1565, R.drawable.flag_1564)
    }

    /**
     * Overload for entries without a code; the Country is built through its three-argument
     * constructor, so whatever code that constructor assigns decides whether createCodeToIdMap
     * includes the entry. SparseArray.put replaces any earlier value stored under the same id.
     */
    private fun put(id: Int, name: Int, resId: Int) {
        sArray.put(id, Country(id, name, resId))
    }

    /**
     * SparseArray.put replaces any earlier value for the same id, so if an id appeared twice in
     * init, only the last call's Country would remain.
     */
    private fun put(id: Int, code: String, name: Int, resId: Int) {
        sArray.put(id, Country(id, code, name, resId))
    }

    @JvmStatic
    operator fun get(id: Int): Country {
        // The second argument is the fallback SparseArray returns when the id has no entry, so a
        // miss yields the shared Country.NO_INFO instead of null. For example, Countries[1397]
        // returns NO_INFO because init never puts 1397.
        return sArray.get(id, Country.NO_INFO)
    }

    /**
     * Exact, case-sensitive match on the HashMap's String key: byCode("RU") returns the entry put
     * with id 1285, while "ru" or any unlisted code returns null. The first call triggers the lazy
     * build, and later calls read the cached map.
     */
    fun byCode(code: String): Country? {
        return codeToCountry[code]
    }

    /**
     * Walks sArray by index from 0 to size minus 1, which is ascending id order, and builds a new
     * HashMap on every call. Only the lazy property keeps a single copy, so code in the same
     * module that calls this internal function directly gets a fresh map each time rather than the
     * cached one.
     */
    internal fun createCodeToIdMap(): HashMap<String, Country> {
        val map = HashMap<String, Country>()
        for (i in 0 until sArray.size()) {
            val country = sArray.valueAt(i)
            // Skips any entry whose code is null or empty, so such entries never become keys and
            // byCode cannot return them.
            if (country.code.isNullOrEmpty()) {
                continue
            }
            // If two entries shared a code, the one with the higher id would win, because
            // iteration runs in ascending id order and a later assignment overwrites the earlier
            // value for that key.
            map[country.code] = country
        }
        return map
    }
}
