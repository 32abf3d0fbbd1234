// Ersatz (stand-in) für die Bukkit API: nur was Block-All aufruft, zum Bauen und Ausprobieren ohne Server.
package org.bukkit.event.weather;

import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {
	private final boolean rain;

	public WeatherChangeEvent(boolean rain) {
		this.rain = rain;
	}

	public boolean toWeatherState() {
		return rain;
	}
}
