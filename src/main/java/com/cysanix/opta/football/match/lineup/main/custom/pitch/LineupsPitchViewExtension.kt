/*
 * Fills a pitch layout with a team's eleven starters, one function per formation. Each public
 * extension runs on a nullable View. It looks up that view's row containers by id: goalkeeper,
 * defence, one to three midfield rows, and attack. It passes the next run of the player list to a
 * private row helper picked by how many players that row holds. The helper finds the slot views
 * inside the row and calls setup on each one. Players are used strictly in list order, index 0
 * (always the goalkeeper) through 10, so the list must already be ordered to match the chosen
 * formation. Nothing is stored; each call only writes into the views it finds.
 */
package com.cysanix.opta.football.match.lineup.main.custom.pitch

import android.view.View
import com.cysanix.opta.football.core.models.Player
import com.cysanix.opta.football.match.R
import com.cysanix.opta.football.match.lineup.main.custom.player.LineupsPlayerView

/**
 * Holds no state of its own. The formation extensions live in the companion object, so a caller
 * outside the class must import them from LineupsPitchViewExtension.Companion, or call them inside
 * that scope, before they resolve as View methods.
 */
class LineupsPitchViewExtension {

	companion object {
		/**
		 * Row helpers share two rules. A null layout, which is what the callers pass when the row
		 * id is missing or the pitch view is null, skips the whole row silently. A row that exists
		 * but lacks one of the slot ids throws, because setup is called on the null result of
		 * findViewById.
		 */
		private fun setFormationCentreOne(layout: View?, player1: Player) {
			layout?.apply {
				findViewById<LineupsPlayerView>(R.id.player_c).setup(player1)
			}
		}

		/**
		 * Fills only the left and right slots. A player_c slot in this row, if the layout has one,
		 * is not set here.
		 */
		private fun setFormationCentreTwo(layout: View?, player1: Player, player2: Player) {
			layout?.apply {
				findViewById<LineupsPlayerView>(R.id.player_l).setup(player1)
				findViewById<LineupsPlayerView>(R.id.player_r).setup(player2)
			}
		}

		/**
		 * The first argument goes to the centre slot, not the left one. In set343, defence index 1
		 * lands in the centre, index 2 on the left and index 3 on the right.
		 */
		private fun setFormationCentreThree(
			layout: View?,
			player1: Player,
			player2: Player,
			player3: Player
		) {
			layout?.apply {
				findViewById<LineupsPlayerView>(R.id.player_c).setup(player1)
				findViewById<LineupsPlayerView>(R.id.player_l).setup(player2)
				findViewById<LineupsPlayerView>(R.id.player_r).setup(player3)
			}
		}

		/**
		 * Assignment order is left, left-centre, right, right-centre, so slots read left to right
		 * as player1, player2, player4, player3. In set442, defence indices 1 to 4 show as 1, 2,
		 * 4, 3 across the row.
		 */
		private fun setFormationCentreFour(
			layout: View?,
			player1: Player,
			player2: Player,
			player3: Player,
			player4: Player
		) {
			layout?.apply {
				findViewById<LineupsPlayerView>(R.id.player_l).setup(player1)
				findViewById<LineupsPlayerView>(R.id.player_lc).setup(player2)
				findViewById<LineupsPlayerView>(R.id.player_r).setup(player3)
				findViewById<LineupsPlayerView>(R.id.player_rc).setup(player4)
			}
		}

		/**
		 * Assignment order is centre, left, left-centre, right, right-centre, so slots read left
		 * to right as player2, player3, player1, player5, player4. In set451, midfield indices 5
		 * to 9 show as 6, 7, 5, 9, 8.
		 */
		private fun setFormationCentreFive(
			layout: View?,
			player1: Player,
			player2: Player,
			player3: Player,
			player4: Player,
			player5: Player
		) {
			layout?.apply {
				findViewById<LineupsPlayerView>(R.id.player_c).setup(player1)
				findViewById<LineupsPlayerView>(R.id.player_l).setup(player2)
				findViewById<LineupsPlayerView>(R.id.player_lc).setup(player3)
				findViewById<LineupsPlayerView>(R.id.player_r).setup(player4)
				findViewById<LineupsPlayerView>(R.id.player_rc).setup(player5)
			}
		}

		/**
		 * Rows of 1, 3, 4 and 3 use exactly indices 0 to 10. Like every formation here, a list
		 * shorter than eleven throws IndexOutOfBoundsException at the first missing index, after
		 * earlier rows are already filled. Entries past index 10 are ignored. A null receiver
		 * makes every row lookup null, so nothing is set.
		 */
		fun View?.set343(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreThree(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3])
			setFormationCentreFour(this?.findViewById<View>(R.id.midfield_layout), players[4], players[5], players[6], players[7])
			setFormationCentreThree(this?.findViewById<View>(R.id.attack_layout), players[8], players[9], players[10])
		}

		/**
		 * Uses the numbered midfield_layout_0 and midfield_layout_1 ids rather than
		 * midfield_layout. The receiver's layout must define those ids, or both midfield rows are
		 * skipped. _0 takes indices 4 to 6 and _1 takes 7 to 9.
		 */
		fun View?.set3331(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreThree(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3])
			setFormationCentreThree(this?.findViewById<View>(R.id.midfield_layout_0), players[4], players[5], players[6])
			setFormationCentreThree(this?.findViewById<View>(R.id.midfield_layout_1), players[7], players[8], players[9])
			setFormationCentreOne(this?.findViewById<View>(R.id.attack_layout), players[10])
		}

		/**
		 * Rows are 1, 3, 2, 4 and 1. The four-player second midfield row shows indices 6, 7, 9, 8
		 * from left to right.
		 */
		fun View?.set3241(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreThree(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3])
			setFormationCentreTwo(this?.findViewById<View>(R.id.midfield_layout_0), players[4], players[5])
			setFormationCentreFour(this?.findViewById<View>(R.id.midfield_layout_1), players[6], players[7], players[8], players[9])
			setFormationCentreOne(this?.findViewById<View>(R.id.attack_layout), players[10])
		}

		/**
		 * Same rows as set3241 but with the midfield sizes swapped. midfield_layout_0 gets four
		 * players (indices 4 to 7) and midfield_layout_1 gets two (8 and 9).
		 */
		fun View?.set3421(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreThree(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3])
			setFormationCentreFour(this?.findViewById<View>(R.id.midfield_layout_0), players[4], players[5], players[6], players[7])
			setFormationCentreTwo(this?.findViewById<View>(R.id.midfield_layout_1), players[8], players[9])
			setFormationCentreOne(this?.findViewById<View>(R.id.attack_layout), players[10])
		}

		/**
		 * The only formation besides set41212 that uses midfield_layout_2. Its rows are 1, 3, 1,
		 * 2, 1 and 3, which together use indices 0 to 10.
		 */
		fun View?.set343d(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreThree(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3])
			setFormationCentreOne(this?.findViewById<View>(R.id.midfield_layout_0), players[4])
			setFormationCentreTwo(this?.findViewById<View>(R.id.midfield_layout_1), players[5], players[6])
			setFormationCentreOne(this?.findViewById<View>(R.id.midfield_layout_2), players[7])
			setFormationCentreThree(this?.findViewById<View>(R.id.attack_layout), players[8], players[9], players[10])
		}

		/**
		 * Single players at indices 5 and 10 go to the centre slot of their rows. The two
		 * four-player rows (1 to 4 and 6 to 9) each leave their centre slot untouched.
		 */
		fun View?.set4141(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreFour(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
			setFormationCentreOne(this?.findViewById<View>(R.id.midfield_layout_0), players[5])
			setFormationCentreFour(this?.findViewById<View>(R.id.midfield_layout_1), players[6], players[7], players[8], players[9])
			setFormationCentreOne(this?.findViewById<View>(R.id.attack_layout), players[10])
		}

		/**
		 * Only midfield_layout is used here. A layout built with numbered midfield rows would have
		 * that row skipped, leaving indices 5 to 9 unshown.
		 */
		fun View?.set451(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreFour(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
			setFormationCentreFive(this?.findViewById<View>(R.id.midfield_layout), players[5], players[6], players[7], players[8], players[9])
			setFormationCentreOne(this?.findViewById<View>(R.id.attack_layout), players[10])
		}

		/**
		 * The attack pair at indices 9 and 10 goes left then right.
		 */
		fun View?.set442(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreFour(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
			setFormationCentreFour(this?.findViewById<View>(R.id.midfield_layout), players[5], players[6], players[7], players[8])
			setFormationCentreTwo(this?.findViewById<View>(R.id.attack_layout), players[9], players[10])
		}

		/**
		 * Both three-player rows put their first index in the centre: 5 in midfield and 8 in
		 * attack.
		 */
		fun View?.set433(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreFour(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
			setFormationCentreThree(this?.findViewById<View>(R.id.midfield_layout), players[5], players[6], players[7])
			setFormationCentreThree(this?.findViewById<View>(R.id.attack_layout), players[8], players[9], players[10])
		}

		/**
		 * A five-player defence puts index 1 in the centre and reads left to right as 2, 3, 1, 5,
		 * 4.
		 */
		fun View?.set541(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreFive(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4], players[5])
			setFormationCentreFour(this?.findViewById<View>(R.id.midfield_layout), players[6], players[7], players[8], players[9])
			setFormationCentreOne(this?.findViewById<View>(R.id.attack_layout), players[10])
		}

		/**
		 * Rows are 1, 5, 3 and 2. The defence shows 2, 3, 1, 5, 4 and the midfield centre is index
		 * 6.
		 */
		fun View?.set532(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreFive(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4], players[5])
			setFormationCentreThree(this?.findViewById<View>(R.id.midfield_layout), players[6], players[7], players[8])
			setFormationCentreTwo(this?.findViewById<View>(R.id.attack_layout), players[9], players[10])
		}

		/**
		 * The rows narrow toward attack: four defenders, then 3 on midfield_layout_0, then 2 on
		 * midfield_layout_1, then one attacker at index 10.
		 */
		fun View?.set4321(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreFour(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
			setFormationCentreThree(this?.findViewById<View>(R.id.midfield_layout_0), players[5], players[6], players[7])
			setFormationCentreTwo(this?.findViewById<View>(R.id.midfield_layout_1), players[8], players[9])
			setFormationCentreOne(this?.findViewById<View>(R.id.attack_layout), players[10])
		}

		/**
		 * No attacking midfield row. The four-player attack row takes indices 7 to 10 and shows
		 * them left to right as 7, 8, 10, 9.
		 */
		fun View?.set4240(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreFour(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
			setFormationCentreTwo(this?.findViewById<View>(R.id.midfield_layout_0), players[5], players[6])
			setFormationCentreFour(this?.findViewById<View>(R.id.attack_layout), players[7], players[8], players[9], players[10])
		}

		/**
		 * Index 8 is the lone player on midfield_layout_1, placed in its centre slot, between the
		 * three-player midfield row and the attack pair.
		 */
		fun View?.set4312(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreFour(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
			setFormationCentreThree(this?.findViewById<View>(R.id.midfield_layout_0), players[5], players[6], players[7])
			setFormationCentreOne(this?.findViewById<View>(R.id.midfield_layout_1), players[8])
			setFormationCentreTwo(this?.findViewById<View>(R.id.attack_layout), players[9], players[10])
		}

		/**
		 * Both single-player rows (indices 9 and 10) use the centre slot.
		 */
		fun View?.set4411(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreFour(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
			setFormationCentreFour(this?.findViewById<View>(R.id.midfield_layout_0), players[5], players[6], players[7], players[8])
			setFormationCentreOne(this?.findViewById<View>(R.id.midfield_layout_1), players[9])
			setFormationCentreOne(this?.findViewById<View>(R.id.attack_layout), players[10])
		}

		/**
		 * Rows are 1, 4, 1, 3 and 2. Index 5 sits alone on midfield_layout_0 and index 6 is centre
		 * of midfield_layout_1.
		 */
		fun View?.set4132(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreFour(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
			setFormationCentreOne(this?.findViewById<View>(R.id.midfield_layout_0), players[5])
			setFormationCentreThree(this?.findViewById<View>(R.id.midfield_layout_1), players[6], players[7], players[8])
			setFormationCentreTwo(this?.findViewById<View>(R.id.attack_layout), players[9], players[10])
		}

		/**
		 * Two players on midfield_layout_0 (5, 6), then three on midfield_layout_1 with index 7 in
		 * the centre.
		 */
		fun View?.set4231(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreFour(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
			setFormationCentreTwo(this?.findViewById<View>(R.id.midfield_layout_0), players[5], players[6])
			setFormationCentreThree(this?.findViewById<View>(R.id.midfield_layout_1), players[7], players[8], players[9])
			setFormationCentreOne(this?.findViewById<View>(R.id.attack_layout), players[10])
		}

		/**
		 * Five on midfield_layout_0 shows left to right as 5, 6, 4, 8, 7. Index 9 sits alone on
		 * midfield_layout_1.
		 */
		fun View?.set3511(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreThree(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3])
			setFormationCentreFive(this?.findViewById<View>(R.id.midfield_layout_0), players[4], players[5], players[6], players[7], players[8])
			setFormationCentreOne(this?.findViewById<View>(R.id.midfield_layout_1), players[9])
			setFormationCentreOne(this?.findViewById<View>(R.id.attack_layout), players[10])
		}

		/**
		 * Index 4 sits alone on midfield_layout_0. The next four-player row reads left to right as
		 * 5, 6, 8, 7.
		 */
		fun View?.set3142(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreThree(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3])
			setFormationCentreOne(this?.findViewById<View>(R.id.midfield_layout_0), players[4])
			setFormationCentreFour(this?.findViewById<View>(R.id.midfield_layout_1), players[5], players[6], players[7], players[8])
			setFormationCentreTwo(this?.findViewById<View>(R.id.attack_layout), players[9], players[10])
		}

		/**
		 * Single midfield row of five. With index 4 in the centre it reads 5, 6, 4, 8, 7 from left
		 * to right.
		 */
		fun View?.set352(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreThree(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3])
			setFormationCentreFive(this?.findViewById<View>(R.id.midfield_layout), players[4], players[5], players[6], players[7], players[8])
			setFormationCentreTwo(this?.findViewById<View>(R.id.attack_layout), players[9], players[10])
		}

		/**
		 * Six rows: 1, 4, 1, 2, 1, 2. This needs midfield_layout_0, _1 and _2 all present in the
		 * layout.
		 */
		fun View?.set41212(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreFour(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
			setFormationCentreOne(this?.findViewById<View>(R.id.midfield_layout_0), players[5])
			setFormationCentreTwo(this?.findViewById<View>(R.id.midfield_layout_1), players[6], players[7])
			setFormationCentreOne(this?.findViewById<View>(R.id.midfield_layout_2), players[8])
			setFormationCentreTwo(this?.findViewById<View>(R.id.attack_layout), players[9], players[10])
		}

		/**
		 * Three pair rows in a row. Each pair fills only its left and right slots, lower index on
		 * the left.
		 */
		fun View?.set4222(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreFour(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3], players[4])
			setFormationCentreTwo(this?.findViewById<View>(R.id.midfield_layout_0), players[5], players[6])
			setFormationCentreTwo(this?.findViewById<View>(R.id.midfield_layout_1), players[7], players[8])
			setFormationCentreTwo(this?.findViewById<View>(R.id.attack_layout), players[9], players[10])
		}

		/**
		 * Rows are 1, 3, 4, 1 and 2. The four-player midfield_layout_0 shows 4, 5, 7, 6, and index
		 * 8 takes the centre of midfield_layout_1.
		 */
		fun View?.set3412(players: List<Player>) {
			setFormationCentreOne(this?.findViewById<View>(R.id.goalkeeper_layout), players[0])
			setFormationCentreThree(this?.findViewById<View>(R.id.defence_layout), players[1], players[2], players[3])
			setFormationCentreFour(this?.findViewById<View>(R.id.midfield_layout_0), players[4], players[5], players[6], players[7])
			setFormationCentreOne(this?.findViewById<View>(R.id.midfield_layout_1), players[8])
			setFormationCentreTwo(this?.findViewById<View>(R.id.attack_layout), players[9], players[10])
		}

	}
}
