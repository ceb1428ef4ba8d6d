package androidx.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.play.core.appupdate.zzc;
import com.google.android.play.core.install.zza;
import com.google.firebase.messaging.FirebaseMessaging;

import gaj.calendar.ApplicationClass;
import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.SearchActivity;
import gaj.calendar.afterhang.activity.AfterCallActivity;
import gaj.calendar.database.EventDao;
import gaj.calendar.model.Event;
import gaj.calendar.utils.EventUtility;
import gaj.calendar.utils.Utils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Receiver whose behaviour is chosen by a. The target b is cast to a different type for each kind,
 * so a kind paired with a target of another type fails with ClassCastException.
 */
public final class hb extends BroadcastReceiver {
    // Selects which receiver behaviour onReceive runs.
    public final int a;
    public Object b;

    /**
     * The three constructors store the same two fields and differ only in argument order. The
     * third ignores its last int.
     */
    public hb(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    public hb(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    public hb(Object target, int kind, int ignored) {
        this.a = kind;
        this.b = target;
    }

    /**
     * Registers for connectivity changes on the context from ((ja6) b).a(). Kind 12 later
     * unregisters from that same context.
     */
    public final void a() {
        Log.isLoggable("FirebaseMessaging", 3);
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((ja6) b).a().registerReceiver(this, filter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (a) {
            case 0:
                ((ib) b).i();
                return;
            case 1: {
                zo tracker = (zo) b;
                // tracker.g picks the broadcast set: 0 is charging state, 1 is battery level, and
                // any other value is storage level.
                switch (tracker.g) {
                    case 0: {
                        String action = intent.getAction();
                        // Intents without an action are ignored.
                        if (action == null) {
                            break;
                        }
                        t82 logger = t82.a();
                        int tag = ap.a;
                        // Actions other than these four leave the tracker untouched.
                        switch (action) {
                            case "android.os.action.CHARGING":
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                                tracker.b(Boolean.TRUE);
                                break;
                            case "android.os.action.DISCHARGING":
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                tracker.b(Boolean.FALSE);
                                break;
                        }
                        return;
                    }
                    case 1: {
                        String action = intent.getAction();
                        if (action == null) {
                            break;
                        }
                        t82 logger = t82.a();
                        int tag = bp.a;
                        intent.getAction();
                        String currentAction = intent.getAction();
                        if (currentAction != null) {
                            int hashCode = currentAction.hashCode();
                            // The hash check only narrows the candidates; equals decides the
                            // match. Any other action is ignored.
                            if (hashCode != -1980154005) {
                                if (hashCode == 490310653 && currentAction.equals("android.intent.action.BATTERY_LOW")) {
                                    tracker.b(Boolean.FALSE);
                                }
                            } else if (currentAction.equals("android.intent.action.BATTERY_OKAY")) {
                                tracker.b(Boolean.TRUE);
                            }
                        }
                        break;
                    }
                    default: {
                        String action = intent.getAction();
                        if (action == null) {
                            break;
                        }
                        t82 logger = t82.a();
                        int tag = u84.a;
                        intent.getAction();
                        String currentAction = intent.getAction();
                        if (currentAction != null) {
                            int hashCode = currentAction.hashCode();
                            if (hashCode != -1181163412) {
                                if (hashCode == -730838620 && currentAction.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                    tracker.b(Boolean.TRUE);
                                }
                            } else if (currentAction.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                tracker.b(Boolean.FALSE);
                            }
                        }
                        break;
                    }
                }
                return;
            }
            case 14:
                // Before refreshing the search results, events for which
                // EventUtility.isEventDeleted reports true are removed from the local table.
                if (intent.getAction().equals("com.example.ACTION_DATA_UPDATED")) {
                    try {
                        EventDao eventDao = ApplicationClass.database.getEvents();
                        for (int i = 0; i < eventDao.getAllEventList().size(); i++) {
                            if (EventUtility.isEventDeleted((SearchActivity) b, eventDao.getAllEventList().get(i).getEventId())) {
                                eventDao.deleteById(eventDao.getAllEventList().get(i).getEventId());
                            }
                        }
                    } catch (SQLException e) {
                        // A database failure is rethrown unchecked, so the refresh below is
                        // skipped and the exception leaves onReceive.
                        throw new RuntimeException(e);
                    }

                    Utils.getAPIData((SearchActivity) b, new yu3((SearchActivity) b), false);
                    ((SearchActivity) b).searchAdapter.a(((SearchActivity) b).searchResults);
                    ((SearchActivity) b).searchAdapter.notifyDataSetChanged();
                }
                return;
            case 5:
                ((xj5) b).c();
                return;
            case 7: {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Classify the active connection into the codes expected by g27.f
                int networkType = 0;
                // networkType stays 0 when there is no ConnectivityManager or reading the active
                // network throws SecurityException.
                resolve:
                if (connectivityManager != null) {
                    NetworkInfo networkInfo;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        break resolve;
                    }
                    // A missing or unconnected active network reports 1.
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        networkType = 1;
                        break resolve;
                    }
                    int type = networkInfo.getType();
                    // ConnectivityManager type 1 (Wi-Fi) reports 2. The mobile types 0, 4 and 5
                    // fall through to the subtype switch.
                    if (type == 1) {
                        networkType = 2;
                        break resolve;
                    }
                    // Other types: 6 reports 5, 9 reports 7, and anything else reports 8.
                    if (type != 0 && type != 4 && type != 5) {
                        if (type == 6) {
                            networkType = 5;
                        } else if (type == 9) {
                            networkType = 7;
                        } else {
                            networkType = 8;
                        }
                        break resolve;
                    }
                    // Subtypes are TelephonyManager network types. Unknown ones report 6, and
                    // subtype 20 reports 9 only when g87.a is at least 29; otherwise it stays 0.
                    switch (networkInfo.getSubtype()) {
                        case 1:
                        case 2:
                            networkType = 3;
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            networkType = 4;
                            break;
                        case 13:
                            networkType = 5;
                            break;
                        case 18:
                            networkType = 2;
                            break;
                        case 20:
                            if (g87.a >= 29) {
                                networkType = 9;
                            }
                            break;
                        default:
                            networkType = 6;
                            break;
                    }
                }
                // When g87.a is at least 31, a result of 5 is not reported directly but goes
                // through the telephony callback path.
                if (g87.a >= 31 && 5 == networkType) {
                    g27 monitor = (g27) b;
                    TelephonyManager telephonyManager;
                    try {
                        telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    } catch (RuntimeException e) {
                        g27.f(monitor, 5);
                        return;
                    }
                    // A null TelephonyManager throws NullPointerException here, outside both
                    // fallbacks.
                    Objects.requireNonNull(telephonyManager);
                    // Registration and unregistration share one try, so a throw from either step
                    // reports 5.
                    try {
                        sz6 callback = new sz6(monitor);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {
                        g27.f(monitor, 5);
                    }
                } else {
                    g27.f((g27) b, networkType);
                }
                return;
            }
            case 8:
                // a(...) runs before nl7.b is updated, so it runs while b still holds the previous
                // screen state. Other actions are ignored.
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    nl7 receiver = (nl7) b;
                    receiver.a(true, receiver.c);
                    ((nl7) b).b = true;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    nl7 receiver2 = (nl7) b;
                    receiver2.a(false, receiver2.c);
                    ((nl7) b).b = false;
                }
                return;
            case 13:
                if (intent.getAction().equals("com.example.ACTION_DATA_DELETED")) {
                    // A missing event extra yields null and the broadcast is dropped.
                    Event event = (Event) intent.getSerializableExtra("event_model");
                    if (event != null) {
                        MainActivity.onEventDeleted((MainActivity) b, event);
                    }
                } else if (intent.getAction().equals("com.example.ACTION_DATA_UPDATED")) {
                    // Same local cleanup as kind 14, followed by refreshEvents on the MainActivity
                    // target.
                    try {
                        EventDao eventDao = ApplicationClass.database.getEvents();
                        for (int i = 0; i < eventDao.getAllEventList().size(); i++) {
                            if (EventUtility.isEventDeleted((MainActivity) b, eventDao.getAllEventList().get(i).getEventId())) {
                                eventDao.deleteById(eventDao.getAllEventList().get(i).getEventId());
                            }
                        }
                    } catch (SQLException e) {
                        throw new RuntimeException(e);
                    }

                    ((MainActivity) b).refreshEvents();
                }
                return;
            case 3: {
                ic6 droidGuardResultsRetriever = (ic6) b;
                // Matching and dispatch both run while holding the target's monitor.
                synchronized (droidGuardResultsRetriever) {
                    // Matching receivers are collected first, so a receiver that changes K inside
                    // onReceive cannot disturb the loop over its entries.
                    ArrayList matching = new ArrayList();
                    for (Map.Entry<BroadcastReceiver, IntentFilter> entry : ((Map<BroadcastReceiver, IntentFilter>) droidGuardResultsRetriever.K).entrySet()) {
                        if (entry.getValue().hasAction(intent.getAction())) {
                            matching.add(entry.getKey());
                        }
                    }
                    int size = matching.size();
                    for (int i = 0; i < size; i++) {
                        BroadcastReceiver broadcastReceiver = (BroadcastReceiver) matching.get(i);
                        broadcastReceiver.onReceive(context, intent);
                    }
                }

                return;
            }
            case 11: {
                zzc registry = (zzc) b;
                // Only broadcasts naming this app's package in "package.name" become install
                // states; broadcasts for other packages are only logged.
                boolean ownPackage = context.getPackageName().equals(intent.getStringExtra("package.name"));
                nu0 logger = registry.a;
                if (!ownPackage) {
                    logger.c("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
                            intent.getStringExtra("package.name"));
                } else {
                    logger.c("List of extras in received intent:");
                    Iterator<String> keys = intent.getExtras().keySet().iterator();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        logger.c("Key: %s; value: %s", key, intent.getExtras().get(key));
                    }
                    logger.c("List of extras in received intent needed by fromUpdateIntent:");
                    logger.c("Key: %s; value: %s", "install.status", intent.getIntExtra("install.status", 0));
                    logger.c("Key: %s; value: %s", "error.code", intent.getIntExtra("error.code", 0));
                    // Missing extras default to 0, and to null for the package name, so a bare
                    // intent yields a zza of all zeros.
                    int installStatus = intent.getIntExtra("install.status", 0);
                    long bytesDownloaded = intent.getLongExtra("bytes.downloaded", 0L);
                    long totalBytes = intent.getLongExtra("total.bytes.to.download", 0L);
                    int errorCode = intent.getIntExtra("error.code", 0);
                    String packageName = intent.getStringExtra("package.name");
                    zza installState = new zza(installStatus, bytesDownloaded, totalBytes, errorCode, packageName);
                    logger.c("ListenerRegistryBroadcastReceiver.onReceive: %s", installState);
                    // registry.c receives the state only after it has been logged.
                    registry.c(installState);
                }
                return;
            }
            case 4:
                // e becomes true on USER_PRESENT and false on SCREEN_OFF. SCREEN_ON alone leaves
                // it unchanged.
                if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    ((dz8) b).e = true;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((dz8) b).e = false;
                }
                return;
            case 9:
                // The sticky value delivered at registration is skipped; only later broadcasts
                // reach ul7.c.
                if (!isInitialStickyBroadcast()) {
                    ((ul7) b).c(mu8.c(context, intent, (wt7) ((ul7) b).j, (zu8) ((ul7) b).i));
                }
                return;
            case 10: {
                pg8 service = (pg8) b;
                // A null intent, a null action and an unknown action are each logged and otherwise
                // dropped.
                if (intent == null) {
                    u28 log = service.O;
                    pg8.g(log);
                    log.O.c("App receiver called with null intent");
                } else {
                    String action = intent.getAction();
                    if (action == null) {
                        u28 log = service.O;
                        pg8.g(log);
                        log.O.c("App receiver called with null action");
                    } else {
                        boolean triggersAvailable = action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        if (!triggersAvailable) {
                            u28 log = service.O;
                            pg8.g(log);
                            log.O.c("App receiver called with unknown action");
                        } else {
                            hw8.a();
                            // Trigger work is handed to scheduler through if7, and only when
                            // service.M.G(null, tu5.H0) is true. Otherwise the broadcast has no
                            // effect.
                            if (service.M.G(null, tu5.H0)) {
                                u28 log = service.O;
                                pg8.g(log);
                                log.T.c("App receiver notified triggers are available");
                                hg8 scheduler = service.P;
                                pg8.g(scheduler);
                                scheduler.C(new if7(2, service));
                            }
                        }
                    }
                }
                return;
            }
            case 2:
                f64.w(b);
                // If f64.w returns, throw null raises NullPointerException, so kind 2 never
                // returns normally.
                throw null;
            case 6:
                ((nl5) b).c(3);
                return;
            case 12: {
                ja6 syncTask = (ja6) b;
                // A null b means this receiver has already been unregistered, so later broadcasts
                // do nothing.
                if (syncTask != null) {
                    // Unregistering and clearing b happen only once syncTask.b() is true. Until
                    // then each connectivity change only repeats this check.
                    if (syncTask.b()) {
                        Log.isLoggable("FirebaseMessaging", 3);
                        ja6 currentTask = (ja6) b;
                        FirebaseMessaging.b(currentTask, 0L);
                        ((ja6) b).a().unregisterReceiver(this);
                        b = null;
                    }
                }
                return;
            }
            // Every kind without its own case, including any unlisted value, recreates the
            // AfterCallActivity target.
            default: {
                ((AfterCallActivity) b).recreate();
            }
        }
    }
}
