/*
 * Turns a broadcast into a fresh BatteryState and publishes it in the shared static
 * AppContextHolder.batteryState, replacing the previous value. Only an intent whose action equals
 * a string from StringDecoder is handled; others leave the shared state unchanged. Status, plug
 * and health extras are filtered through switches, while level and temperature are copied as
 * received. Screen brightness is read from DeviceInfoUtils at the moment of receipt.
 */
package com.melbetor.clean.master.device.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppContextHolder;
import unnamed.BatteryState;
import unnamed.DeviceInfoUtils;
import unnamed.StringDecoder;

public class BatteryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // Built on every call but only filled and published inside the action check.
        BatteryState appStatusBean = new BatteryState();
        String action = intent.getAction();

        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(action)) {

            // A missing extra reads as 1, which the switch keeps as 1.
            int batteryStatus = intent.getIntExtra(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 1);

            int intStatus = 0;
            // Values 1 to 5 pass through unchanged; anything else becomes 0, so 7 yields 0.
            switch (batteryStatus) {
                case 1:
                    intStatus = 1;
                    break;
                case 2:
                    intStatus = 2;
                    break;
                case 3:
                    intStatus = 3;
                    break;
                case 4:
                    intStatus = 4;
                    break;
                case 5:
                    intStatus = 5;
                    break;
                default:
                    break;
            }


            int batteryPlug =  intent.getIntExtra(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 1);

            int intPlug = 0;
            // Same rule as the status: 1 to 5 kept, any other value mapped to 0, and an absent
            // extra defaults to 1.
            switch (batteryPlug) {
                case 1:
                    intPlug = 1;
                    break;
                case 2:
                    intPlug = 2;
                    break;
                case 3:
                    intPlug = 3;
                    break;
                case 4:
                    intPlug = 4;
                    break;
                case 5:
                    intPlug = 5;
                    break;
                default:
                    break;
            }


            int health =  intent.getIntExtra(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);

            int intHealth = 0;
            // Only 1, 2 and 4 are kept; 3, 5, any other value, or an absent extra all give 0.
            switch (health) {
                case 1:
                    intHealth = 1;
                    break;
                case 2:
                    intHealth = 2;
                    break;
                case 4:
                    intHealth = 4;
                    break;
                default:
                    break;
            }

            // Level and temperature get no range filtering, and absent extras read as 0.
            int level =  intent.getIntExtra(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);

            int temperature =  intent.getIntExtra(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);


            appStatusBean.chargeStatus = intStatus; // 充电状态
            appStatusBean.level = level; // 当前电量
            appStatusBean.health = intHealth;
            appStatusBean.temperature = temperature;        // 温度
            appStatusBean.chargeMode = intPlug; // 充电模式
            appStatusBean.brightness = DeviceInfoUtils.getScreenBrightness(); // 屏幕亮度
            // Assigned after every field is set, and a new object each time, so the previously
            // published state object is never modified.
            AppContextHolder.batteryState = appStatusBean; //电池变化
        }

    }
}
