/*
 * Binds one button device of four accepted kinds, each stored in the shared ButtonSource field,
 * and derives a purpose code on demand from that source's state and the mutable held flag. action
 * and data start as null and are left for callers to set.
 */
package app.buttons

import app.bluetooth5.BleDevice
import app.sonic.SonicDevice
import app.wireless.WirelessButton
import io.flic.flic2libandroid.Flic2Button

class ButtonBinding{
    val button:ButtonSource
    constructor(button:Flic2Button){
        this@ButtonBinding.button = button
    }
    constructor(button:WirelessButton){
        this@ButtonBinding.button = button
    }
    constructor(button:BleDevice){
        this@ButtonBinding.button = button
    }
    constructor(button:SonicDevice){
        this@ButtonBinding.button = button
    }
    var action:ButtonAction?=null
    var held = false;
    /**
     * Recomputed from button.getState() on every read, with nothing cached, so callers always see
     * the source's current state.
     */
    val purposeCode:Int
        get(){
            // Connection states: 1 = connecting, 2 = connected, 3 = ready
            return when(button.getState()){
                1 -> ButtonPurposeCodes.ptt()
                2 -> ButtonPurposeCodes.tone()
                // Only state 3 depends on held; the other states ignore it.
                3 -> if(held) ButtonPurposeCodes.triggerHeld() else ButtonPurposeCodes.triggerReleased()
                else -> ButtonPurposeCodes.unknown()
            }
        }
    var data:Any?=null
}
