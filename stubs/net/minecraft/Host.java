// Stand-in for the host: it plays Fabric Loader and the game client (see the README).
package net.minecraft;

import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public class Host
{
  public static void load() throws Exception
  {
    List<String> json = List.of(new String(Host.class.getResourceAsStream("/fabric.mod.json").readAllBytes()).split("\""));
    ((ModInitializer) create(json, "main")).onInitialize();
    ((ClientModInitializer) create(json, "client")).onInitializeClient();
  }

  private static Object create(List<String> json, String entrypoint) throws Exception
  {
    // Takes the text two quote-separated tokens after the entrypoint key, so only the first class
    // listed is created, while Fabric Loader parses the JSON and runs every listed entrypoint.
    return Class.forName(json.get(json.indexOf(entrypoint) + 2)).getConstructor().newInstance();
  }

  // A player above a floor, a water bucket in slot 9.
  public static class_310 client(double height)
  {
    class_310 client = new class_310();
    class_1657 player = client.field_1724 = new class_746();
    client.field_1761 = new class_636();
    for (int z = -4; z <= 4; z++) player.world.solid.add(new class_2338(0, 0, z));
    player.y = 1 + height;
    player.inventory.hotbar[8] = new class_1799(class_1802.field_8705);
    return client;
  }

  public static void main(String[] args) throws Exception
  {
    // mvn -q turns the log off.
    System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
    load();
    List<String> keys = List.of(args);
    class_310 client = client(Double.parseDouble(args[0]));
    class_1657 player = client.field_1724;
    int slot = player.inventory.field_7545 = Integer.parseInt(args[1]) - 1;
    if (keys.contains("empty")) player.inventory.hotbar[8] = null;
    for (int tick = 1, left = 5; left > 0; tick++, Thread.sleep(50))
    {
      client.runTasks();
      if (keys.lastIndexOf("" + tick) > 1) KeyBindingHelper.BINDINGS.get(0).presses++;
      if (!player.onGround)
      {
        player.onGround = (player.y = Math.max(1, player.y + player.velocityY)) == 1;
        player.velocityY = player.onGround ? 0 : (player.velocityY - 0.08) * 0.98;
        if (player.onGround) player.log.add("landed");
      }
      ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
      if (player.inventory.field_7545 != slot) player.log.add("slot " + ((slot = player.inventory.field_7545) + 1) + " selected");
      for (String event : player.log) System.out.println(tick + " " + event);
      player.log.clear();
      if (player.onGround) left--;
    }
  }
}
