// Stand-in for the game's World: its solid blocks.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1937
{
  public Set<class_2338> solid = new HashSet<>();

  public class_2680 method_8320(class_2338 pos)
  {
    return new class_2680(!solid.contains(pos));
  }
}
