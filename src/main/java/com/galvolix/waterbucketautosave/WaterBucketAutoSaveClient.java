/*
 * Checks the local player at the end of every client tick and, while the feature is on and a water
 * bucket sits in hotbar slot 8, counts consecutive fast-falling ticks. On the fifth such tick it
 * selects slot 8, looks straight down and uses the bucket on a block hit within 4.0. A background
 * timer then uses the item again and restores the slot. The key binding toggles the feature, and
 * resetWaterState undoes an attempt that ends before water is placed.
 */
package com.galvolix.waterbucketautosave;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3965;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WaterBucketAutoSaveClient implements ClientModInitializer
{
  public static final String MOD_ID = "waterbucketautosave";
  public static final Logger  LOGGER     = LoggerFactory.getLogger(MOD_ID);
  private static class_304    waterToggleKeyBinding;
  private        boolean      waterEnabled               = true;
  /**
   * Counts consecutive airborne ticks with the velocity component below -0.5; a slower airborne
   * tick or any non-falling tick resets it to 0.
   */
  private        int          waterFastFallTicks         = 0;
  private static final int    WATER_REQUIRED_FAST_FALL_TICKS = 5;
  /**
   * True until resetWaterState cancels the attempt or the player lands after placing water.
   */
  private        boolean      isPlacingWater             = false;
  /**
   * Set once the bucket has been used in the current attempt, which stops further
   * processWaterPlacement calls; only startWaterPlacement and resetWaterState clear it.
   */
  private        boolean      waterPlaced                = false;
  /**
   * Slot selected before the switch to slot 8, written back by resetWaterState and by the scoop
   * timer.
   */
  private        int          waterOriginalSlot          = 0;
  private        boolean      waterWasFalling            = false;

  @Override
  public void onInitializeClient()
  {
    waterToggleKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
        "key.waterbucketautosave.toggle", class_3675.class_307.field_1668, 89, "category.waterbucketautosave.general"
    ));
    ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
    LOGGER.info("WaterBucketAutoSave client initialized");
  }

  private void onClientTick(class_310 client)
  {
    if (client.field_1724 == null || client.field_1761 == null) return;
    class_1657 player = client.field_1724;
    if (waterToggleKeyBinding.method_1436())
    {
      waterEnabled = !waterEnabled;
      player.method_7353(class_2561.method_43470("WaterAutoSave " + (waterEnabled ? "§aEnabled" : "§cDisabled")), true);
    }
    handleWaterBucket(client);
  }

  private void handleWaterBucket(class_310 client)
  {
    if (!waterEnabled)
    {
      // Turning the feature off mid-attempt puts the earlier slot back rather than leaving slot 8
      // selected.
      if (isPlacingWater) resetWaterState(client.field_1724);
      return;
    }
    class_1657 player = client.field_1724;
    if (player == null || player.method_7337() || player.method_7325()) return;
    // The water bucket is expected in the last hotbar slot
    class_1799 bucketStack = player.method_31548().method_5438(8);
    if (bucketStack.method_7909() != class_1802.field_8705) return;
    boolean isFalling = !player.method_24828() && !player.method_5799() && !player.method_5771();
    boolean isInWater = player.method_5799();
    if (isFalling)
    {
      waterWasFalling = true;
      class_243 velocity = player.method_18798();
      if (velocity.field_1351 < -0.5)
      {
        waterFastFallTicks++;
        // Example: five fast ticks in a row raise the counter to 5, so placement starts on the
        // fifth tick and is tried in that same tick by the check at the end of this method.
        if (waterFastFallTicks >= WATER_REQUIRED_FAST_FALL_TICKS && !isPlacingWater)
        {
          startWaterPlacement(player);
        }
      }
      else
      {
        // Slowing below the threshold ends any active attempt and restores the slot.
        if (isPlacingWater) resetWaterState(player);
        waterFastFallTicks = 0;
      }
    }
    else
    {
      if (waterWasFalling && isInWater && !isPlacingWater)
      {
        waterWasFalling = false;
      }
      // Landing before water is placed cancels the attempt; after a placement the flag is simply
      // cleared, leaving the slot restore to the scoop timer.
      if (isPlacingWater && !waterPlaced) resetWaterState(player);
      else isPlacingWater = false;
      waterFastFallTicks = 0;
    }
    // Runs each tick until a block hit passes the check, so a miss keeps retrying while the fast
    // fall lasts.
    if (isPlacingWater && !waterPlaced) processWaterPlacement(client, player);
  }

  private void startWaterPlacement(class_1657 player)
  {
    waterOriginalSlot = player.method_31548().field_7545;
    player.method_31548().field_7545 = 8;
    isPlacingWater = true;
    waterPlaced = false;
    waterWasFalling = true;
    player.method_7353(class_2561.method_43470("§bAuto water rescue activated!"), true);
  }

  private void resetWaterState(class_1657 player)
  {
    // Nothing happens unless an attempt is active, so repeated calls send no message and leave the
    // slot alone.
    if (!isPlacingWater) return;
    player.method_31548().field_7545 = waterOriginalSlot;
    isPlacingWater = false;
    waterPlaced = false;
    waterWasFalling = false;
    player.method_7353(class_2561.method_43470("§bAuto water rescue deactivated"), true);
  }

  private void processWaterPlacement(class_310 client, class_1657 player)
  {
    // Look straight down before raycasting for the block below
    player.method_36457(90.0F);
    class_3965 hitResult = (class_3965) player.method_5745(4.0, 1.0F, false);
    if (hitResult.method_17783() == class_239.class_240.field_1332)
    {
      class_2338 hitPos = hitResult.method_17777();
      if (canPlaceWaterOnBlock(player, hitPos) && client.field_1761 != null)
      {
        // Uses the main-hand stack, which is the bucket because startWaterPlacement selected slot
        // 8.
        client.field_1761.method_2919(player, class_1268.field_5808);
        startWaterScoopTimer(client, player);
        waterPlaced = true;
        // isPlacingWater stays true, which blocks a second attempt in the same fall.
      }
    }
  }

  // After a short delay, uses the item again on the client thread to scoop the water back up
  private void startWaterScoopTimer(class_310 client, class_1657 player)
  {
    // The delay runs on its own thread so the tick is not blocked; the item use and slot restore
    // are handed to client.execute to run on the client thread.
    new Thread(() ->
               {
                 try
                 {
                   Thread.sleep(75);
                   if (client.field_1724 != null && client.field_1724.method_5805())
                   {
                     client.execute(() ->
                                    {
                                      player.method_36457(90.0F);
                                      if (client.field_1761 != null) client.field_1761.method_2919(player, class_1268.field_5808);
                                      player.method_31548().field_7545 = waterOriginalSlot;
                                    });
                   }
                 }
                 catch (InterruptedException e)
                 {
                   // Keeps the interrupt flag set; the second use and the slot restore are
                   // skipped.
                   Thread.currentThread().interrupt();
                   LOGGER.error("Timer was interrupted", e);
                 }
               }
    ).start();
  }

  private boolean canPlaceWaterOnBlock(class_1657 player, class_2338 pos)
  {
    // Placement is allowed only when the state at the position that method_10084 derives from the
    // hit passes method_26215.
    return player.method_37908().method_8320(pos.method_10084()).method_26215();
  }
}
