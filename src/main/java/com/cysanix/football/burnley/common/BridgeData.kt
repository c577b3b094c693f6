/*
 * Chooses between two fixed ID strings for every article, feed and category reference, taking the
 * second literal of each pair when isStaging() returns false. Because staging is a false val,
 * every choice resolves to the second literal. Each choice is made once, when the object is first
 * initialised, and stays fixed for the life of the process. Per-team values are keyed by the
 * OptaData constants: toBridgeTeamId turns one key into a team ID, while fixturesPcbs and
 * resultsPcbs give each key a two-element category list built from the private fields declared
 * above them. No member takes state from callers or changes after initialisation.
 */
package com.cysanix.football.burnley.common

object BridgeData {


    /**
     * Like every pair in this object, the first literal applies when isStaging() is true and the
     * second otherwise. The if is an expression, so the field holds the chosen String itself
     * rather than re-checking on each read.
     */
    val ABOUT_ARTICLE_ID: String = if (isStaging())
        "608bf8e3-3ac4-4de1-a315-ad1bf98916f0"
    else
        "61bdae77-e15c-4ab3-993c-2ef6cdc50742"

    val PARTNERS_ARTICLE_ID: String = if (isStaging())
        "8c544a17-0ae1-4e39-b0c3-cd52e9564c81"
    else
        "25107cb4-de42-4788-8cc2-27ea0a66f385"

    val HELP_ARTICLE_ID: String = if (isStaging())
        "bb02c52a-71af-4e41-8d14-cdce07398e25"
    else
        "78978be9-c84c-4a58-abc1-e9f959f3beb5"

    val DELETE_ACCOUNT_ARTICLE_ID: String = if (isStaging())
        "6c3c7163-b20b-4122-82a7-6dafc24bbd94"
    else
        "f109599f-a6e3-4dc4-aa76-be5babda584b"

    val HOME_CONFIG_ARTICLE_ID: String = if (isStaging())
        "355161b7-b36a-47c3-b471-4ab97b434bed"
    else
        "ad5251ba-4e96-4b89-9c79-86eb82cc00e1"

    val HOME_NEWS_FEED_ID: String = if (isStaging())
        "63dd2e2640bab35f4726fc58"
    else
        "5f6330b232472a1a41faeb81"

    val HOME_VIDEO_FEED_ID: String = if (isStaging())
        "63dd2d2d2624e631c518213b"
    else
        "5f6330171f5f13c266e3d3dc"

    val SHOP_CCB_ARTICLE_ID: String = if (isStaging())
        "b2f2a7bc-b220-4aa2-b697-e4221c7e7063"
    else
        "cf31868b-dd99-4b3b-a485-dbfa4292257a"

    val NEWS_INDEX_ARTICLE_ID: String = if (isStaging())
        "a87316e5-c2a4-4322-ab86-e9cb702f583b"
    else
        "f877bd91-b35f-485d-8474-3e2831dad55d"

    val VIDEOS_INDEX_ARTICLE_ID: String = if (isStaging())
        "b4a99e78-049b-477e-88b8-051d10862fb7"
    else
        "f86d7a15-bda7-43b7-bf4c-6e0648e28465"

    val MATCH_TICKETS_ARTICLE_ID: String = if (isStaging())
        "504ef836-6d04-4737-9300-96dde9171fa6"
    else
        "49d4b5e3-4100-4625-9235-37757ab5a2cf"

    val MATCHDAY_INFO_ARTICLE_ID: String = if (isStaging())
        "faa98ca6-44e1-4b65-9b90-9a3a90dc8e52"
    else
        "80e7adb2-d569-46df-a9ad-bbc0e10fc3a9"

    /**
     * These private fields are read only while fixturesPcbs and resultsPcbs are built. Kotlin
     * initialises object properties top to bottom. If the maps were moved above these
     * declarations, their lists would read fields that do not yet hold their values. Each team has
     * a primary field and a _2 field, and both go into that team's list.
     */
    private val MATCHES_MEN_PCB_CATEGORY: String = if (isStaging())
        "e34f8d2d-1e43-5c10-8f94-d953dbd8fc7f"
    else
        "bbdd909e-6295-5e66-b65b-c3efedabdeee"

    private val MATCHES_WOMEN_PCB_CATEGORY: String = if (isStaging())
        "c6aaff6e-71ac-5579-81ff-b5cc461901f3"
    else
        "967d8d04-85bd-510d-9a94-75c95272b5e9"

    private val MATCHES_U21_PCB_CATEGORY: String = if (isStaging())
        "e46c1cf6-63c8-574b-b4f5-3064edb79ae7"
    else
        "a22a2eac-cf97-593c-9eed-621edc7bb34c"

    private val MATCHES_18_PCB_CATEGORY: String = if (isStaging())
        "82c1b938-dc62-583d-8ca5-73dc006633d5"
    else
        "50b2bb5c-583a-5901-9071-483f53def071"

    private val MATCHES_MEN_PCB_CATEGORY_2: String = if (isStaging())
        "41373037-56c8-59a7-bad7-dd704866a30e"
    else
        "e141dd5b-bfbf-56d5-8e98-29890e513c9e"

    private val MATCHES_WOMEN_PCB_CATEGORY_2: String = if (isStaging())
        "9a03a2dc-dc47-53dd-8adf-fd0018dc14e8"
    else
        "52690609-36e7-5326-af50-f8c3f5e435cf"

    private val MATCHES_U21_PCB_CATEGORY_2: String = if (isStaging())
        "f4d0b6ca-68ac-5922-b2ee-58a5be7a48a7"
    else
        "921d91ac-78c3-53ca-8443-33f924137f82"

    private val MATCHES_18_PCB_CATEGORY_2: String = if (isStaging())
        "ac8c4adf-ec52-59a4-8af2-0889215df1b3"
    else
        "1a57ab72-030d-52b3-bd28-98deda0a4f14"

    private val RESULTS_MEN_PCB_CATEGORY: String = if (isStaging())
        "8238b074-7e62-5516-8584-38a8eb4dbaa5"
    else
        "576d26b6-d4f6-5dcf-a20f-1bf58155a39e"

    private val RESULTS_WOMEN_PCB_CATEGORY: String = if (isStaging())
        "d4787d05-3892-5f32-ad54-b0cded2323ec"
    else
        "53a595bf-9dc3-544e-9dd7-37144dd7ca48"

    private val RESULTS_U21_PCB_CATEGORY: String = if (isStaging())
        "e69c8f9c-aab9-55ef-8fb9-558170200f57"
    else
        "3ac6aade-c195-5af4-a49e-2f9f603b0d5f"

    private val RESULTS_18_PCB_CATEGORY: String = if (isStaging())
        "a7d825ef-9e2e-595f-bd5f-d4016be0e99e"
    else
        "1bfa3f42-3435-55b6-8097-974030bdf7b7"

    private val RESULTS_MEN_PCB_CATEGORY_2: String = if (isStaging())
        "db0ec0c0-615b-5a55-bdd3-3cfe7ca466b7"
    else
        "9d2e7b0f-bc6f-594d-91f7-6b0bb29e999d"

    private val RESULTS_WOMEN_PCB_CATEGORY_2: String = if (isStaging())
        "909fd231-26f4-5eb8-9534-d35bded357ef"
    else
        "de945359-d5db-545f-bca1-ff96f1cde6a8"

    private val RESULTS_U21_PCB_CATEGORY_2: String = if (isStaging())
        "fe1271ca-491d-5020-874e-b7ff296e5be1"
    else
        "7027b53f-eb52-57cd-a9ae-f7ff38862fab"

    private val RESULTS_18_PCB_CATEGORY_2: String = if (isStaging())
        "32e554c7-45b2-575f-9ebf-24c9f3af5fac"
    else
        "75e2946a-c863-5a19-94bb-0183eab7af41"

    /**
     * Maps a team key to its team ID by exact, case-sensitive match against the four OptaData
     * constants. For example, OptaData.MENS_OPTA_ID, which is "t90", gives the second literal on
     * its line because isStaging() is false. Any other string, including an empty one, falls to
     * else and returns null, so the result type is String?. Being declared inside the object, the
     * extension is callable only where BridgeData is in scope, for example after importing it or
     * inside with(BridgeData).
     */
    fun String.toBridgeTeamId() = when (this) {
        OptaData.MENS_OPTA_ID -> if (isStaging()) "614b50d05c8c8c20e3bb65e4" else "614b52ec4362485f1df012fa"
        OptaData.WOMENS_OPTA_ID -> if (isStaging()) "65391ab302347ea5c41e615f" else "65391a23d2c87582e36c69a4"
        OptaData.U21_OPTA_ID -> if (isStaging()) "653900e8861e43d28f9764b8" else "65391a462e0d667823d47d9d"
        OptaData.U18_OPTA_ID -> if (isStaging()) "65391ad202347ea5c41e6161" else "65391a5d7881765a3d888820"
        else -> null
    }

    /**
     * Map<String, List<String>> with exactly the four OptaData keys. Each list holds two elements
     * in a fixed order. For example, fixturesPcbs[OptaData.MENS_OPTA_ID] gives
     * MATCHES_MEN_PCB_CATEGORY at index 0 and MATCHES_MEN_PCB_CATEGORY_2 at index 1. Looking up a
     * key outside the four returns null, so callers have to handle the missing case.
     */
    val fixturesPcbs = mapOf(
        OptaData.MENS_OPTA_ID to listOf(MATCHES_MEN_PCB_CATEGORY, MATCHES_MEN_PCB_CATEGORY_2),
        OptaData.WOMENS_OPTA_ID to listOf(MATCHES_WOMEN_PCB_CATEGORY, MATCHES_WOMEN_PCB_CATEGORY_2),
        OptaData.U21_OPTA_ID to listOf(MATCHES_U21_PCB_CATEGORY, MATCHES_U21_PCB_CATEGORY_2),
        OptaData.U18_OPTA_ID to listOf(MATCHES_18_PCB_CATEGORY, MATCHES_18_PCB_CATEGORY_2)
    )

    /**
     * Same keys and list shape as fixturesPcbs, filled from the RESULTS_* fields instead. The same
     * team key therefore selects matching positions in both maps: index 0 is the primary category
     * and index 1 is the _2 one.
     */
    val resultsPcbs = mapOf(
        OptaData.MENS_OPTA_ID to listOf(RESULTS_MEN_PCB_CATEGORY, RESULTS_MEN_PCB_CATEGORY_2),
        OptaData.WOMENS_OPTA_ID to listOf(
            RESULTS_WOMEN_PCB_CATEGORY,
            RESULTS_WOMEN_PCB_CATEGORY_2
        ),
        OptaData.U21_OPTA_ID to listOf(RESULTS_U21_PCB_CATEGORY, RESULTS_U21_PCB_CATEGORY_2),
        OptaData.U18_OPTA_ID to listOf(RESULTS_18_PCB_CATEGORY, RESULTS_18_PCB_CATEGORY_2)
    )


    /**
     * From here on the fields have no declared type; each is inferred as String because both
     * branches are string literals.
     */
    val MATCH_CENTRE_PCB_CATEGORY = if (isStaging())
        "1e229061-7c4d-5b8f-8c31-64087af14165"
    else
        "58132631-54c5-5979-b7c3-6b7be28e1e82"

    /**
     * Category of the articles the match centre's Latest tab lists for a match.
     */
    val MATCH_CENTRE_CATEGORY = if (isStaging())
        "b85a879a-ab89-51ee-8dfe-99953f4917db"
    else
        "b5d1215f-5f38-5a60-a6f9-45f224077ed7"

    /**
     * The squad feed IDs and squad categories are separate public vals rather than entries in a
     * map keyed by OptaData ID, so choosing one per team means naming the field directly.
     */
    val SQUADS_MEN_FEED_ID = if (isStaging())
        "5f8719da89c15e4b660c5cb0"
    else
        "5f3e8e302e97e168ac8e9a10"

    val SQUADS_WOMEN_FEED_ID = if (isStaging())
        "64b8d1a1207effab47baa2ac"
    else
        "5f8719da89c15e4b660c5cb0"

    val SQUADS_U21_FEED_ID = if (isStaging())
        "5f3e8ef92e97e168ac8e9a11"
    else
        "5f3e8ef92e97e168ac8e9a11"

    val SQUADS_U18_FEED_ID = if (isStaging())
        "5f3e8f612e97e168ac8e9a12"
    else
        "5f3e8f612e97e168ac8e9a12"

    /**
     * Squad categories follow the same primary and _2 pairing per team as the match and result
     * categories, but both members of each pair are public.
     */
    val SQUADS_MEN_PCB_CATEGORY = if (isStaging())
        "74edfae7-c479-58aa-b5f3-f5738c479ce4"
    else
        "c00d04b6-8214-5a85-b436-c747f7084f7c"

    val SQUADS_WOMEN_PCB_CATEGORY = if (isStaging())
        "594e1773-69c9-568f-ac08-b9f7b42ae28a"
    else
        "6e7b96a8-e6b0-5dda-844c-7a2cd36f8964"

    val SQUADS_U21_PCB_CATEGORY = if (isStaging())
        "8eee6115-dfff-57e5-8bda-cbb320d06ece"
    else
        "eaca6ebe-40e5-533e-b6cb-8bae09050675"

    val SQUADS_U18_PCB_CATEGORY = if (isStaging())
        "805c0867-d77c-5574-a3ef-90d983be77ee"
    else
        "79025ad0-5b85-5227-b50a-07f1d13a8907"

    val SQUADS_MEN_PCB_CATEGORY_2 = if (isStaging())
        "bd816f6c-b029-5659-b630-1f5e81d57f0e"
    else
        "db70a946-c3d6-597a-b18c-26b6cd43c0bf"

    val SQUADS_WOMEN_PCB_CATEGORY_2 = if (isStaging())
        "8c13b1e0-5411-5d12-9dbe-7a374e9cfd26"
    else
        "0e8683b4-3f2c-57ad-a369-21fdccc08124"

    val SQUADS_U21_PCB_CATEGORY_2 = if (isStaging())
        "ab9191aa-ad71-582a-859a-7360c9e0f594"
    else
        "8853db38-bdad-5920-9f49-bd630ad60503"

    val SQUADS_U18_PCB_CATEGORY_2 = if (isStaging())
        "1362d831-7ad7-5134-bb37-6df2682f59f9"
    else
        "9dc08587-46cb-5731-88cb-0867ca0dce8c"

    /**
     * The two stats categories are not tied to any team key; they are selected by the _1 or _2
     * suffix alone.
     */
    val SQUAD_STATS_PCB_CATEGORY_1 = if (isStaging())
        "d5834890-1f3b-540b-af3d-a94394eb6385"
    else
        "b53ee3e7-5bf3-55d4-8a75-452d04eae79b"

    val SQUAD_STATS_PCB_CATEGORY_2 = if (isStaging())
        "f1e3e679-238e-53a6-ae7a-a1fb994ae0f9"
    else
        "3fb09eb1-59e0-530c-9402-5f6c2fe6d5eb"

    /**
     * The video and news feed categories are single values and are not split by team.
     */
    val VIDEO_FEED_PCB_CATEGORY = if (isStaging())
        "dc5796f9-f86a-5e93-9e6d-39d254e385a6"
    else
        "159d62e3-da2d-57dd-956e-1f193810779e"

    val NEWS_FEED_PCB_CATEGORY = if (isStaging())
        "539c5038-0db4-5f54-b337-87bf3fa580c7"
    else
        "97682056-4315-5a33-b6a8-aeab4c66b472"

    val MATCH_CENTRE_HIGHLIGHT_CATEGORY = if (isStaging())
        "12c3bd6f-a40f-447b-8af0-6db2779924fc"
    else
        "12c3bd6f-a40f-447b-8af0-6db2779924fc"
}
