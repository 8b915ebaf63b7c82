/*
 * Drives the mod through the stub host: the mod loads once, each test gets a fresh client with the
 * player 40 blocks above a floor, a water bucket in slot 9 and slot 3 selected, and end-of-tick
 * events are fired by hand at a chosen vertical speed. Results are read from the player's log and
 * selected slot.
 */
package com.galvolix.waterbucketautosave;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.Host;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WaterBucketAutoSaveTest
{
  private static final String USE = "use: field_5808, slot 9, class_1792[name=water bucket], pitch 90.0";
  private class_310 client;
  private class_1657 player;

  @BeforeAll
  static void load() throws Exception
  {
    Host.load();
  }

  // Ends with the mod on.
  @BeforeEach
  void reset()
  {
    client = Host.client(40);
    player = client.field_1724;
    player.inventory.field_7545 = 2;
    press();
    // The toggle state carries over between tests, so if this press turned the mod off, a second
    // press turns it back on.
    if (player.log.get(0).endsWith("Disabled")) press();
    player.log.clear();
  }

  private void press()
  {
    KeyBindingHelper.BINDINGS.get(0).presses++;
    // A press only takes effect when a tick runs, so one still tick follows it.
    tick(1, 0);
  }

  private void tick(int ticks, double velocityY)
  {
    player.velocityY = velocityY;
    for (int i = 0; i < ticks; i++) ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
  }

  @Test
  void loadRegistersTheNamedKeyThatTogglesTheMod() throws Exception
  {
    var key = KeyBindingHelper.BINDINGS.get(0);
    String lang = new String(getClass().getResourceAsStream("/assets/waterbucketautosave/lang/en_us.json").readAllBytes());
    assertEquals(89, key.code);
    assertTrue(lang.contains(key.translationKey) && lang.contains("category.waterbucketautosave.general"));
    press();
    press();
    assertEquals(List.of("action bar: WaterAutoSave §cDisabled", "action bar: WaterAutoSave §aEnabled"), player.log);
  }

  @Test
  void fifthFastTickInARowStartsTheRescueAndTheScoopGivesTheSlotBack() throws Exception
  {
    // The speed-0 tick breaks the run of fast ticks, so nothing happens until the fifth in a row,
    // which selects slot 9 (index 8).
    tick(4, -1);
    tick(1, 0);
    tick(4, -1);
    assertEquals(List.of(), player.log);
    tick(1, -1);
    assertEquals(8, player.inventory.field_7545);
    player.y = 3;
    tick(1, -1);
    Thread.sleep(200);
    client.runTasks();
    player.onGround = true;
    tick(1, 0);
    player.onGround = false;
    tick(1, 0);
    // Expected: the rescue message, then two bucket uses from slot 9 looking straight down.
    assertEquals(List.of("action bar: §bAuto water rescue activated!", USE, USE), player.log);
    assertEquals(2, player.inventory.field_7545);
  }

  @Test
  void slowingLandingOrSwitchingOffGivesTheSlotBack()
  {
    // Each cancel starts from a fresh reset: slowing to -0.1, landing, or pressing the toggle key.
    for (Runnable cancel : new Runnable[] {() -> tick(1, -0.1), () -> player.onGround = true, this::press})
    {
      reset();
      tick(5, -1);
      cancel.run();
      tick(1, 0);
      assertEquals(2, player.inventory.field_7545);
      assertTrue(player.log.contains("action bar: §bAuto water rescue deactivated"));
    }
  }

  @Test
  void noBucketCreativeOrSpectatorLeavesTheSlotAlone()
  {
    // Each rule alone must block the rescue: an empty slot 9, creative mode or spectator mode.
    for (Runnable rule : new Runnable[] {() -> player.inventory.hotbar[8] = null, () -> player.creative = true, () -> player.spectator = true})
    {
      reset();
      rule.run();
      tick(5, -1);
      assertEquals(List.of(), player.log);
      assertEquals(2, player.inventory.field_7545);
    }
  }
}
