/*
 * Replaces the vanilla death message with a config text chosen by the cause of the player's last
 * damage, and for melee deaths by the attacker's type. The listener registers itself in the
 * constructor only when DeathMessages.Enable is true. Each branch reads one key under
 * DeathMessages.Messages, replaces %Player% with the victim's name, runs the text through
 * Main.chatColors and sets it on the event. Causes and attackers that have no branch keep the
 * server's own message.
 */
package de.Raltenor.Listener;

import de.Raltenor.Main.Main;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Skeleton.SkeletonType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.Plugin;

/**
 * Silences deprecation warnings for every member of the class, not just for one call.
 */
@SuppressWarnings("deprecation")
public class Damage implements Listener {
	Plugin plugin;
	public Damage(Plugin instance) {
		plugin = instance;
		// Registration depends on the config value read once here, so a change to
		// DeathMessages.Enable takes effect only when a new instance is built.
		if(plugin.getConfig().getBoolean("DeathMessages.Enable")) plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event) {
		// Without a recorded damage event (e.g. health set to zero) the default death message stays.
		if(event.getEntity().getLastDamageCause() == null) return;
		// The cause comes from the last damage event stored on the player, so a death is classed
		// by its final hit and not by earlier damage.
		DamageCause c = event.getEntity().getLastDamageCause().getCause();
		Player pl = event.getEntity();
		// Causes are tested in one else-if chain, so at most one message is set for each death.
		if(c.equals(DamageCause.DROWNING)) {
			String message = plugin.getConfig().getString("DeathMessages.Messages.Drowned");
			// %Player% is replaced before Main.chatColors runs, and every branch below keeps this
			// same order.
			message = message.replace("%Player%", pl.getName());
			message = Main.chatColors(message);
			event.setDeathMessage(message);
		} else if(c.equals(DamageCause.FALL)) {
			String message = plugin.getConfig().getString("DeathMessages.Messages.FallDamage");
			message = message.replace("%Player%", pl.getName());
			message = Main.chatColors(message);
			event.setDeathMessage(message);
		} else if(c.equals(DamageCause.VOID)) {
			String message = plugin.getConfig().getString("DeathMessages.Messages.Void");
			message = message.replace("%Player%", pl.getName());
			message = Main.chatColors(message);
			event.setDeathMessage(message);
		} else if(c.equals(DamageCause.LAVA)) {
			String message = plugin.getConfig().getString("DeathMessages.Messages.Lava");
			message = message.replace("%Player%", pl.getName());
			 message = Main.chatColors(message);
			event.setDeathMessage(message);
		} else if((c.equals(DamageCause.FIRE)) || (c.equals(DamageCause.FIRE_TICK))) {
			String message = plugin.getConfig().getString("DeathMessages.Messages.Fire");
			message = message.replace("%Player%", pl.getName());
			message = Main.chatColors(message);
			event.setDeathMessage(message);
		} else if((c.equals(DamageCause.ENTITY_EXPLOSION)) || (c.equals(DamageCause.BLOCK_EXPLOSION))) {
			String message = plugin.getConfig().getString("DeathMessages.Messages.Explosion");
			message = message.replace("%Player%", pl.getName());
			message = Main.chatColors(message);
			event.setDeathMessage(message);
		} else if(c.equals(DamageCause.MAGIC)) {
			String message = plugin.getConfig().getString("DeathMessages.Messages.Magic");
			message = message.replace("%Player%", pl.getName());
			message = Main.chatColors(message);
			event.setDeathMessage(message);
		}  else if(c.equals(DamageCause.SUFFOCATION)) {
			String message = plugin.getConfig().getString("DeathMessages.Messages.Suffocated");
			message = message.replace("%Player%", pl.getName());
			message = Main.chatColors(message);
			event.setDeathMessage(message);
		} else if(c.equals(DamageCause.PROJECTILE)) {
			String message = plugin.getConfig().getString("DeathMessages.Messages.Projectile");
			message = message.replace("%Player%", pl.getName());
			message = Main.chatColors(message);
			event.setDeathMessage(message);
		}  else if(c.equals(DamageCause.STARVATION)) {
			String message = plugin.getConfig().getString("DeathMessages.Messages.Staved");
			message = message.replace("%Player%", pl.getName());
			message = Main.chatColors(message);
			event.setDeathMessage(message);
		} else if(c.equals(DamageCause.WITHER)) {
			String message = plugin.getConfig().getString("DeathMessages.Messages.Withered");
			message = message.replace("%Player%", pl.getName());
			message = Main.chatColors(message);
			event.setDeathMessage(message);
		}else if(c.equals(DamageCause.ENTITY_ATTACK)) {
			// Melee deaths need the attacker, which only an EntityDamageByEntityEvent carries; any
			// other event type with this cause sets no message.
			if(event.getEntity().getLastDamageCause() instanceof EntityDamageByEntityEvent) {
				// The instanceof test above guarantees that this cast succeeds.
				EntityDamageByEntityEvent f = (EntityDamageByEntityEvent) event.getEntity().getLastDamageCause();
				Entity d = f.getDamager();
				// Player attackers are checked first, and the mob types are then tried one at a
				// time.
				if(d instanceof Player) {
					Player k = (Player) d;
					// The item name is the material of the killer's held item with underscores
					// turned into spaces, so DIAMOND_SWORD becomes DIAMOND SWORD.
					String item = k.getInventory().getItemInHand().getType().name().replace("_", " ");
					String message = plugin.getConfig().getString("DeathMessages.Messages.Player");
					// %Player% and %Killed% both receive the victim's name and %Killer% receives
					// the attacker's, so the config text may use either victim placeholder.
					message = message.replace("%Player%", pl.getName()).replace("%Killer%", k.getName()).replace("%Killed%", pl.getName()).replace("%Item%", item);
					 message = Main.chatColors(message);
					event.setDeathMessage(message);
				} else if(d.getType().equals(EntityType.PIG_ZOMBIE)) {
					String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Pigman");
					message = message.replace("%Player%", pl.getName());
					message = Main.chatColors(message);
					event.setDeathMessage(message);
				} else if(d.getType().equals(EntityType.ZOMBIE)) {
					String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Zombie");
					message = message.replace("%Player%", pl.getName());
					message = Main.chatColors(message);
					event.setDeathMessage(message);
				} else if(d.getType().equals(EntityType.SPIDER)) {
					String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Spider");
					message = message.replace("%Player%", pl.getName());
					message = Main.chatColors(message);
					event.setDeathMessage(message);
				} else if(d.getType().equals(EntityType.SILVERFISH)) {
					String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Silvergish");
					message = message.replace("%Player%", pl.getName());
					message = Main.chatColors(message);
					event.setDeathMessage(message);
				} else if(d.getType().equals(EntityType.SLIME)) {
					String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Slime");
					message = message.replace("%Player%", pl.getName());
					message = Main.chatColors(message);
					event.setDeathMessage(message);
				} else if(d.getType().equals(EntityType.CREEPER)) {
					String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Creeper");
					message = message.replace("%Player%", pl.getName());
					message = Main.chatColors(message);
					event.setDeathMessage(message);
				} else if(d.getType().equals(EntityType.MAGMA_CUBE)) {
					String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.MagmaCube");
					message = message.replace("%Player%", pl.getName());
					message = Main.chatColors(message);
					event.setDeathMessage(message);
				} else if(d.getType().equals(EntityType.ENDERMAN)) {
					String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Enderman");
					message = message.replace("%Player%", pl.getName());
					message = Main.chatColors(message);
					event.setDeathMessage(message);
				} else if(d.getType().equals(EntityType.ENDER_DRAGON)) {
					String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.EnerDragon");
					message = message.replace("%Player%", pl.getName());
					message = Main.chatColors(message);
					event.setDeathMessage(message);
				} else if(d.getType().equals(EntityType.CAVE_SPIDER)) {
					String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.CaveSpider");
					message = message.replace("%Player%", pl.getName());
					message = Main.chatColors(message);
					event.setDeathMessage(message);
				} else if(d.getType().equals(EntityType.IRON_GOLEM)) {
					String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.IronGolem");
					message = message.replace("%Player%", pl.getName());
					message = Main.chatColors(message);
					event.setDeathMessage(message);
				} else if(d.getType().equals(EntityType.WOLF)) {
					String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Wolf");
					message = message.replace("%Player%", pl.getName());
					message = Main.chatColors(message);
					event.setDeathMessage(message);
				} else if(d.getType().equals(EntityType.GIANT)) {
					String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Giant");
					message = message.replace("%Player%", pl.getName());
					message = Main.chatColors(message);
					event.setDeathMessage(message);
				} else if(d.getType().equals(EntityType.WITHER)) {
					String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Wither");
					message = message.replace("%Player%", pl.getName());
					message = Main.chatColors(message);
					event.setDeathMessage(message);
				} else if((d.getType().equals(EntityType.SKELETON)) && (((Skeleton) d).getSkeletonType().equals(SkeletonType.NORMAL))) {
					String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Skeleton");
					message = message.replace("%Player%", pl.getName());
					message = Main.chatColors(message);
					event.setDeathMessage(message);
				} else if(d.getType().equals(EntityType.BLAZE)) {
					String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Blaze");
					message = message.replace("%Player%", pl.getName());
					message = Main.chatColors(message);
					event.setDeathMessage(message);
				} else if(d.getType().equals(EntityType.GHAST)) {
					String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Ghast");
					message = message.replace("%Player%", pl.getName());
					message = Main.chatColors(message);
					event.setDeathMessage(message);
				} else if(d.getType().equals(EntityType.WITCH)) {
					String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.Witch");
					message = message.replace("%Player%", pl.getName());
					message = Main.chatColors(message);
					event.setDeathMessage(message);
				} else if((d.getType().equals(EntityType.SKELETON)) && (((Skeleton) d).getSkeletonType().equals(SkeletonType.WITHER))) {
					String message = plugin.getConfig().getString("DeathMessages.Messages.Slain.WiterSkeleton");
					message = message.replace("%Player%", pl.getName());
					message = Main.chatColors(message);
					event.setDeathMessage(message);
				} 
			}
			}
		
	}

}
