/*
 * Builds a BeaconInfo from a BLE scan record by XORing six bytes with two earlier bytes; the
 * result, as hex, becomes the mac, and the channel is set to Type.X_BEACON.
 */
package com.jalbemex.location.entity;

import android.bluetooth.BluetoothDevice;

import com.jalbemex.common.utils.RMStringUtils;

/**
 * 专门处理特殊的信标, x-beacon 属于特殊信标.
 *
 */
public class SpecialBeacon {
    public static BeaconInfo decodeXbeacon(final BluetoothDevice device, final int rssi, final byte[] scanRecord){
        BeaconInfo info = null;
        try {
            // Requiring more than 26 bytes covers every index read below, 17 through 24; shorter
            // records return null.
            if(scanRecord.length > 26){
                byte byteData1 = scanRecord[17];
                byte byteData2 = scanRecord[18];
                byte[] authKey = new byte[6];
                for (int i = 0; i < 6; i++){
                    authKey[i] = (byte) ((scanRecord[i + 19] ^ byteData1 ^byteData2));
                }
                String btMac = RMStringUtils.bytesToHexString(authKey);
                info = new BeaconInfo();
                info.mac = btMac;
                info.rssi = rssi;
                info.chennal = Type.X_BEACON;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }
}
