/*
 * Caps a mana value stored in the NBT of one configured item. When a player interacts while
 * holding an item whose type ID matches Set.ID, the handler reads the integer "mana" tag and finds
 * which of six tiers (D, C, B, A, S, SS) it falls in. If that tier's limit applies to the player,
 * the handler rewrites the tag to the tier's floor minus that tier's KillCount. Every threshold
 * and switch is read from the config on each event, so the reload command takes effect at once.
 */
package com.GarsaLia;

import net.minecraft.server.v1_7_R4.ItemStack;
import net.minecraft.server.v1_7_R4.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R4.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Serves as both the event listener and the executor of the GarsaLia command, registering itself
 * for each in onEnable.
 */
public class Project extends JavaPlugin implements Listener{
	
	/*
	 * 用法：输入/BotainGiao重载
	 */
	
	//启用插件
	public void onLoad(){
		// Writes the bundled default config only when no config file exists yet, so the keys read
		// later have values.
		this.saveDefaultConfig();
		getLogger().info("泰拉稿等级限制插件配置文件已加载完毕!");
	}
	public void onEnable(){
		this.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getPluginCommand("GarsaLia").setExecutor(this);
		getLogger().info("泰拉稿等级限制插件已加载完毕!");
	}
	
	//卸载插件
	public void onDisable(){
		getLogger().info("泰拉稿等级限制插件已卸载！");
	}
	
	//交互事件
	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent event){
		
	  //获取玩家
			Player player = event.getPlayer();
	
      //判断手中有无物品
		if (player.getInventory().getItemInHand().getType() == Material.AIR){
			// Empty hands are skipped before anything reads the config.
			return;
		}
		
      //获取ID
		int TypeID = event.getPlayer().getItemInHand().getTypeId();

      
		// Integer.valueOf throws NumberFormatException if Set.ID is missing or not numeric, so a
		// bad config breaks every interaction with a held item.
		int SetID = Integer.valueOf(getConfig().getString("Set.ID"));
		
     //判断ID是否相同
		if (TypeID != SetID){
			return;
		}
		
		
    	//预载数据
		
    	  //op是否忽略
  		if (getConfig().getBoolean("Set.OpIgnore") == true && player.isOp() == true){
  			return;
  		}
  			
  	  //限制
  		//法师魔力值的配置
  		int ManaA = Integer.valueOf(getConfig().getString("A.Mana"));
  		int ManaB = Integer.valueOf(getConfig().getString("B.Mana"));
  		int ManaC = Integer.valueOf(getConfig().getString("C.Mana"));
  		int ManaD = Integer.valueOf(getConfig().getString("D.Mana"));
  		int ManaS = Integer.valueOf(getConfig().getString("S.Mana"));
  		int ManaSS = Integer.valueOf(getConfig().getString("SS.Mana"));
  		
  		//获取魔力
  		ItemStack item = CraftItemStack.asNMSCopy(player.getItemInHand());
  		NBTTagCompound tag = item.getTag();
  		
  		//无NBT则不处理
  		if (tag == null){
  			return;
  		}
  		
  		int GetMana = tag.getInt("mana");
  		
	//主执行部分
  		
  	  //D级法师
  		if (GetMana < ManaD){
  			return;
  		}
  		if (GetMana >= ManaD && GetMana < ManaC){
      	  //法师魔力限制1 是否启动
      		if (getConfig().getBoolean("D.Limit") == false){
      			return;
      		}
    	   //是否有权限
      		if (player.hasPermission("GarsaLia.D") && player.isOp() != true){
      			return;
      		}
      		//消息是否开启
      		if (getConfig().getBoolean("D.Message") == true){
      			String Message = getConfig().getString("D.MessageInfo");
      			if (Message.contains("&")){
      				// Turns & colour codes into the section sign Minecraft uses for formatting; &
      				// has no regex meaning, so replaceAll swaps every occurrence.
      				Message = Message.replaceAll("&", "§");
      			}
      			player.sendMessage(Message);
      		}
      	
      	  //获取法力限制并减去魔力值
      		int KillCount = Integer.valueOf(getConfig().getString("D.KillCount"));
  			// The new value comes from the tier floor, not the current mana: with D at 100, C at
  			// 200 and KillCount 10, mana 150 becomes 90, and the next interaction leaves it alone
  			// because 90 is below D.
  			int ChangeMana = ManaD - KillCount;
  			
  			//执行
  			tag.setInt("mana", ChangeMana);
  			item.setTag(tag);
  			// Replaces the held item with a Bukkit copy of the edited NMS stack; without this the
  			// new tag would stay on the discarded copy.
  			player.setItemInHand(CraftItemStack.asBukkitCopy(item));
  			return;
  		}
  			
      //C级法师
  		if (GetMana >= ManaC && GetMana < ManaB){
      	  //法师魔力限制2 是否启动
      		if (getConfig().getBoolean("C.Limit") == false){
      			return;
      		}
    	   //是否有权限
      		if (player.hasPermission("GarsaLia.C") && player.isOp() != true){
      			return;
      		}
      		//消息是否开启
      		if (getConfig().getBoolean("C.Message") == true){
      			String Message = getConfig().getString("C.MessageInfo");
      			if (Message.contains("&")){
      				Message = Message.replaceAll("&", "§");
      			}
      			player.sendMessage(Message);
      		}
      	
      	  //获取法力限制并减去魔力值
      		int KillCount = Integer.valueOf(getConfig().getString("C.KillCount"));
  			int ChangeMana = ManaC - KillCount;
  			
  			//执行
  			tag.setInt("mana", ChangeMana);
  			item.setTag(tag);
  			player.setItemInHand(CraftItemStack.asBukkitCopy(item));
  			return;
  		}
  		
  	  //B级法师
  		if (GetMana >= ManaB && GetMana < ManaA){
      	  //法师魔力限制3 是否启动
      		if (getConfig().getBoolean("B.Limit") == false){
      			return;
      		}
    	   //是否有权限
      		if (player.hasPermission("GarsaLia.B") && player.isOp() != true){
      			return;
      		}
      		//消息是否开启
      		if (getConfig().getBoolean("B.Message") == true){
      			String Message = getConfig().getString("B.MessageInfo");

      			if (Message.contains("&")){
      				Message = Message.replaceAll("&", "§");
      			}
      			player.sendMessage(Message);
      		}
      	
      	  //获取法力限制并减去魔力值
      		int KillCount = Integer.valueOf(getConfig().getString("B.KillCount"));
  			int ChangeMana = ManaB - KillCount;
  			
  			//执行
  			tag.setInt("mana", ChangeMana);
  			item.setTag(tag);
  			player.setItemInHand(CraftItemStack.asBukkitCopy(item));
  			return;
  		}
  		
      //A级法师
  		if (GetMana >= ManaA && GetMana < ManaS){
      	  //法师魔力限制4 是否启动
      		if (getConfig().getBoolean("A.Limit") == false){
      			return;
      		}
    	   //是否有权限
      		if (player.hasPermission("GarsaLia.A") && player.isOp() != true){
      			return;
      		}
      		//消息是否开启
      		if (getConfig().getBoolean("A.Message") == true){
      			String Message = getConfig().getString("A.MessageInfo");

      			if (Message.contains("&")){
      				Message = Message.replaceAll("&", "§");
      			}
      			player.sendMessage(Message);
      		}
      	
      	  //获取法力限制并减去魔力值
      		int KillCount = Integer.valueOf(getConfig().getString("A.KillCount"));
  			int ChangeMana = ManaA - KillCount;
  			
  			//执行
  			tag.setInt("mana", ChangeMana);
  			item.setTag(tag);
  			player.setItemInHand(CraftItemStack.asBukkitCopy(item));
  			return;
  		}
  		
      //S级法师
  		if (GetMana >= ManaS && GetMana < ManaSS){
      	  //法师魔力限制5 是否启动
      		if (getConfig().getBoolean("S.Limit") == false){
      			return;
      		}
    	   //是否有权限
      		if (player.hasPermission("GarsaLia.S") && player.isOp() != true){
      			return;
      		}
      		//消息是否开启
      		if (getConfig().getBoolean("S.Message") == true){
      			String Message = getConfig().getString("S.MessageInfo");

      			if (Message.contains("&")){
      				Message = Message.replaceAll("&", "§");
      			}
      			player.sendMessage(Message);
      		}
      	
      	  //获取法力限制并减去魔力值
      		int KillCount = Integer.valueOf(getConfig().getString("S.KillCount"));
  			int ChangeMana = ManaS - KillCount;
  			
  			//执行
  			tag.setInt("mana", ChangeMana);
  			item.setTag(tag);
  			player.setItemInHand(CraftItemStack.asBukkitCopy(item));
  			return;
  		}
  		
      //SS级法师
  		if (GetMana >= ManaSS){
      	  //法师魔力限制6 是否启动
      		if (getConfig().getBoolean("SS.Limit") == false){
      			return;
      		}
    	   //是否有权限
      		if (player.hasPermission("GarsaLia.SS") && player.isOp() != true){
      			return;
      		}
      		//消息是否开启
      		if (getConfig().getBoolean("SS.Message") == true){
      			String Message = getConfig().getString("SS.MessageInfo");
      			if (Message.contains("&")){
      				Message = Message.replaceAll("&", "§");
      			}
      			player.sendMessage(Message);
      		}
      	
      	  //获取法力限制并减去魔力值
      		int KillCount = Integer.valueOf(getConfig().getString("SS.KillCount"));
  			int ChangeMana = ManaSS - KillCount;
  			
  			//执行
  			tag.setInt("mana", ChangeMana);
  			item.setTag(tag);
  			player.setItemInHand(CraftItemStack.asBukkitCopy(item));
  			return;
  		}
		//主执行部分 End
	}
	
	//命令
	@EventHandler
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){
	  //重载
		if (!cmd.getName().equalsIgnoreCase("GarsaLia")){
			// Any other command name is reported as handled without doing anything.
			return true;
		}
		
		// Reloading replaces the cached config, and the handler reads every value afresh, so new
		// thresholds apply from the next interaction.
		this.reloadConfig();
		System.out.println("=============[泰拉稿限制]=============");
		System.out.println("重载成功！");
		System.out.println("=============[泰拉稿限制]=============");
	  
	  //玩家重载
		if (sender instanceof Player){
			Player player = (Player)sender;
			player.sendMessage("§6==============[泰拉稿限制]==============");
			player.sendMessage("§6重载成功！");
			player.sendMessage("§6==============[泰拉稿限制]==============");
		}
		// Returning true stops Bukkit from showing the command's usage text.
		return true;
	}
}
