/*
 * When the proxy enables the plugin, it loads the blocked-commands list from the YAML config
 * bundled in the jar. It then registers a tab-complete response listener and hands it this plugin,
 * so the listener can read the list through the getter and use the case-insensitive lookup.
 */
package dev.zalderel.abps;

import dev.zalderel.abps.listener.PlayerTabCompleteResponseListener;

import java.util.List;

import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

public final class ABPSPlugin extends Plugin {
	
	private List<String> blockedCommands;
	
	@Override
	public void onEnable() {
		// The config is read from the jar's resources rather than a file on disk, so changing the
		// list means rebuilding the plugin.
		this.blockedCommands = ConfigurationProvider.getProvider(YamlConfiguration.class).load(this.getResourceAsStream("config.yml")).getStringList("blocked-commands");
		this.getProxy().getPluginManager().registerListener(this, new PlayerTabCompleteResponseListener(this));
	}
	
	public List<String> getBlockedCommands() {
		return this.blockedCommands;
	}
	
	public boolean containsIgnoreCase(List<String> list, String search) {
		// Each element is compared with equalsIgnoreCase, so "/PL" matches "/pl", and an empty
		// list returns false.
		return list.stream().anyMatch(search::equalsIgnoreCase);
	}
}
