/*
 * Applies a batch of data-point changes reported by the device. Each key/value is first written
 * into the dps cache of DeviceManager's current DeviceBean. For known keys, a typed event is then
 * posted on the default EventBus for subscribers. Unknown keys are only cached.
 */
package com.bralelio.zhineng.core;

import com.bralelio.zhineng.bean.AutoModeWorkTimeBean;
import com.bralelio.zhineng.bean.BatteryStatusBean;
import com.bralelio.zhineng.bean.CleanModeBean;
import com.bralelio.zhineng.bean.FuPiaoBean;
import com.bralelio.zhineng.bean.MapDataBean;
import com.bralelio.zhineng.bean.MessageBean;
import com.bralelio.zhineng.bean.ModeBean;
import com.bralelio.zhineng.bean.RunStatusBean;

import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DeviceDpUpdate {

    public static void updateSwimmingPoolDp(Map<String, Object> dpMap) {
        // A null or empty map caches nothing and posts nothing.
        if (dpMap == null || dpMap.size() == 0) {
            return;
        }
        Iterator<String> iterator = dpMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Caching before posting lets a subscriber that reads DeviceManager.getDpValue see the
            // new value. This throws if no DeviceBean has been set, because getDps dereferences
            // it.
            DeviceManager.getInstance().getDps().put(key, dpMap.get(key));
            switch (key) {
                case CommandSwimPool.COMMAND_RUN_STATUS:  // 运行状态
                    // Each cast requires the parsed JSON value to be exactly that type. A mismatch
                    // throws ClassCastException and leaves the remaining keys of the batch
                    // unprocessed.
                    EventBus.getDefault().post(new RunStatusBean((Integer)dpMap.get(key)));
                    break;
                // Three map points share one event that carries no value, so subscribers must
                // re-read the map data from the dps cache.
                case CommandSwimPool.COMMAND_MAP_POINT:
                case CommandSwimPool.COMMAND_GET_MAP_POINT:
                case CommandSwimPool.COMMAND_MAP_RING:
                    EventBus.getDefault().post(new MapDataBean());
                    break;
                case CommandSwimPool.COMMAND_CLEAN_MODE:
                    EventBus.getDefault().post(new CleanModeBean((Integer)dpMap.get(key)));
                    break;
                case CommandSwimPool.COMMAND_POWER:
                    EventBus.getDefault().post(new BatteryStatusBean((Integer)dpMap.get(key)));
                    break;
                case CommandSwimPool.COMMAND_MESSAGE:
                    EventBus.getDefault().post(new MessageBean((Integer)dpMap.get(key)));
                    break;
                case CommandSwimPool.COMMAND_IS_FUPIAO:
                    EventBus.getDefault().post(new FuPiaoBean((Boolean)dpMap.get(key)));
                    break;
                case CommandSwimPool.COMMAND_MODE:
                    EventBus.getDefault().post(new ModeBean((String)dpMap.get(key)));
                    break;

                case CommandSwimPool.COMMAND_AUTO_MODE_WORK_TIME:
                    EventBus.getDefault().post(new AutoModeWorkTimeBean((String) dpMap.get(key)));
                    break;
                default:
            }
        }
    }
}
