/*
 * Models the rows a squad screen can show: either a wrapped content block or a person entry.
 * Person entries keep their shared fields in the sealed SquadItem, which has two concrete forms;
 * only one of them also records captaincy. Position splits playing roles from staff roles, and
 * each role carries a string resource for its label. Because every level is sealed, a `when` over
 * these types can be exhaustive.
 */
package com.cysanix.football.burnley.squad.entities

import androidx.annotation.StringRes
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.squad.R

sealed class SquadScreenItem {
    /**
     * Lets non-person content sit in the same list as squad entries, holding its ContentBlock
     * unchanged.
     */
    data class PCB(val contentBlock: ContentBlock) : SquadScreenItem()

    sealed class SquadItem(
        open val firstName: String?,
        open val lastName: String,
        open val position: Position,
        open val imageUrl: String?,
        open val shirtNumber: String?,
        open val isOnLoan: Boolean,
        open val bridgeArticleId: String,
    ) : SquadScreenItem() {
        /**
         * Lazy, so the overridden subclass properties are read after construction rather than from
         * the base constructor. A null firstName becomes empty and trim drops the leading space:
         * null plus "Smith" gives "Smith". This value is not part of data-class equality.
         */
        val name by lazy { "${firstName.orEmpty()} $lastName".trim() }

        /**
         * Differs from NewDesign only by isCaptain, which is part of its equals and copy.
         */
        data class Legacy(
            override val firstName: String?,
            override val lastName: String,
            override val shirtNumber: String?,
            override val position: Position,
            override val imageUrl: String?,
            val isCaptain: Boolean,
            override val isOnLoan: Boolean,
            override val bridgeArticleId: String,
        ) : SquadItem(
            firstName = firstName,
            lastName = lastName,
            position = position,
            imageUrl = imageUrl,
            shirtNumber = shirtNumber,
            isOnLoan = isOnLoan,
            bridgeArticleId = bridgeArticleId,
        )

        data class NewDesign(
            override val firstName: String?,
            override val lastName: String,
            override val shirtNumber: String?,
            override val position: Position,
            override val imageUrl: String?,
            override val isOnLoan: Boolean,
            override val bridgeArticleId: String,
        ) : SquadItem(
            firstName = firstName,
            lastName = lastName,
            position = position,
            imageUrl = imageUrl,
            shirtNumber = shirtNumber,
            isOnLoan = isOnLoan,
            bridgeArticleId = bridgeArticleId,
        )

        /**
         * Labels are looked up through stringRes, so adding a role needs a matching string
         * resource.
         */
        sealed class Position(
            open val stringRes: Int,
        ) {
            /**
             * Only playing roles sit under Player, so code can tell players from staff with an `is
             * Player` check.
             */
            sealed class Player(
                @StringRes
                override val stringRes: Int,
            ) : Position(stringRes) {
                data object Goalkeeper : Player(
                    stringRes = R.string.squadcard_position_goalkeeper,
                )

                data object Defender : Player(
                    stringRes = R.string.squadcard_position_defender,
                )

                data object Midfielder : Player(
                    stringRes = R.string.squadcard_position_midfielder,
                )

                data object Forward : Player(
                    stringRes = R.string.squadcard_position_forward,
                )
            }

            /**
             * Staff roles extend Position directly, outside Player.
             */
            data object Manager : Position(
                stringRes = R.string.squadcard_position_manager,
            )

            data object AssistantManager : Position(
                stringRes = R.string.squadcard_position_assistant_manager,
            )

            data object CoachingStaff : Position(
                stringRes = R.string.squadcard_position_coaching_staff,
            )
        }
    }
}
