// Stand-in for the game's ClientPlayerInteractionManager: logs item uses.
package net.minecraft;

public class class_636
{
  public class_1269 method_2919(class_1657 player, class_1268 hand)
  {
    int slot = player.inventory.field_7545;
    player.log.add("use: " + hand + ", slot " + (slot + 1) + ", " + player.inventory.method_5438(slot).method_7909() + ", pitch " + player.pitch);
    // Returns null, unlike the game.
    return null;
  }
}
