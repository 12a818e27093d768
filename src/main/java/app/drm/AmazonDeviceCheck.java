/*
 * Works out once, when the class loads, whether the device reports manufacturer "Amazon" and model
 * AFTM or AFTB, and keeps the answer in a constant flag.
 */
package app.drm;

import app.common.WorkTags;

import app.platform.PlatformMarker;

public abstract class AmazonDeviceCheck implements PlatformMarker {
   // set only for the Amazon models AFTM and AFTB
   public static final boolean isAmazonFireTv;

   static {
      boolean fireTv;
      // The literal is the receiver of each equals call, so a null manufacturer or model gives
      // false and does not throw.
      if("Amazon".equals(WorkTags.manufacturer)) {
         String model = WorkTags.model;
         if("AFTM".equals(model) || "AFTB".equals(model)) {
            fireTv = true;
         } else {
            fireTv = false;
         }
      } else {
         fireTv = false;
      }
      isAmazonFireTv = fireTv;
   }
}
