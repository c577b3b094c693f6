/*
 * Names the three match outcomes shown in a team's form.
 */
package com.cysanix.football.ui.form.entities

enum class FormResult {
    WIN, LOSE, DRAW
}
