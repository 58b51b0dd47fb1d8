// Stand-in for the Bukkit 1.8 API: only the members this plug-in calls.
package org.bukkit;

public enum Sound {
	NOTE_BASS_GUITAR, NOTE_PLING, LEVEL_UP
}
