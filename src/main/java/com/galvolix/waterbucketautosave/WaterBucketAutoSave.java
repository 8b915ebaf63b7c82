/*
 * Common Fabric entry point that only writes two startup messages through a logger named after the
 * mod id; the falling and rescue logic lives in the client initializer.
 */
package com.galvolix.waterbucketautosave;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WaterBucketAutoSave implements ModInitializer
{
  public static final String MOD_ID = "waterbucketautosave";
  public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

  @Override
  public void onInitialize()
  {
    LOGGER.info("BoatAutoSave initialized");
    LOGGER.info("WaterBucketAutoSave initialized");
  }
}
