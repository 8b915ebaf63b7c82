// Stand-in for the game's PlayerInventory.
package net.minecraft;

public class class_1661
{
  public class_1799[] hotbar = new class_1799[9];
  public int field_7545;

  public class_1799 method_5438(int slot)
  {
    // An empty slot gives a stack whose item is null, where the game gives the empty stack holding
    // air.
    return hotbar[slot] == null ? new class_1799(null) : hotbar[slot];
  }
}
