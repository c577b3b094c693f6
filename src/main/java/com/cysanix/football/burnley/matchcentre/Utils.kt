package com.cysanix.football.burnley.matchcentre

import com.belralin.icutils.utils.isOneOf

// Team ids that identify the club's own sides
fun String?.isBurnleyTeamFromId(): Boolean = this != null && isOneOf("t90", "t13771", "t19587", "t7601")
