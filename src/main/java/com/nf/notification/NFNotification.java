/*
 * Singleton event bus keyed by event name. Each name maps to either one NFEventHandler or a List
 * of them, and the first subscription for a name fixes which; PushData reaches single handlers and
 * PushDataList reaches lists. A push to a registered name takes an NFEvent from ObjectPool or
 * builds one, fills in the type and up to four values, and calls the handlers in place. It then
 * cleans and recycles the event, so handlers must not keep it after returning. The PushGet methods
 * ask a single handler for a return value through getHandleEvent.
 */
package com.nf.notification;

import com.nf.event.NFEvent;
import com.nf.event.NFEventHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.Logger;

import pool.ObjectPool;

/**
 * 描述：消息通知系统；
 */
public class NFNotification {
    // ///////////////////////////////////////////////////////////////////////
    // Fields
    // ///////////////////////////////////////////////////////////////////////
    static NFNotification mInstance;
    // 回调函数集合
    private final Map<String, Object> m_EventHandlers = new HashMap<String, Object>() {
    };

    // ///////////////////////////////////////////////////////////////////////
    // Methods- static
    // ///////////////////////////////////////////////////////////////////////
    // 得到数据， 字符串
    public static String PushGetString(String eventName, String eventType,
                                       Object... par) {
        // Same as the instance pushGetString: "" when no handler answers.
        return getInstance().pushGetString(eventName, eventType, par);
    }

    // ///////////////////////////////////////////////////////////////////////
    // Methods
    // ///////////////////////////////////////////////////////////////////////
    // 得到消息通知单例的引用
    public static NFNotification getInstance() {
        // Created on first use; every static helper goes through this one instance and its handler
        // map.
        if (mInstance == null) {
            mInstance = new NFNotification();
        }
        return mInstance;
    }

    @Deprecated
    private NFEvent getNFEvent(String eventName, String eventType,
                               Object... par) {
        NFEvent nfEvent = null;
        try {
            // A null from the pool makes this return null, and pushGetObject then returns null
            // without asking the handler.
            nfEvent = ObjectPool.obtain(NFEvent.class);
            if (nfEvent != null) {
                nfEvent.reset(eventName, eventType, par);
            }
        } catch (Exception e) {
            Logger.error("NFNotification getNFEvent="
                    + e.toString());
            // The exception is reported as "LogException" on "Firebase_Data_Log", which reaches a
            // handler only if that name is subscribed.
            PushData("Firebase_Data_Log", "LogException", e);
        }
        return nfEvent;
    }

    // ---------------------------------------------------------------
    private NFEvent getNFEventNew(String eventName, String eventType) {
        NFEvent nfEvent = null;
        try {
            // Unlike getNFEvent, a null from the pool is replaced by a new event, so only an
            // exception leaves the result null, and the caller then skips the push.
            nfEvent = ObjectPool.obtain(NFEvent.class);
            if (nfEvent == null) {
                nfEvent = new NFEvent(eventName, eventType);
            }
        } catch (Exception e) {
            Logger.error("NFNotification getNFEvent="
                    + e.toString());
            // Pushed on an event of its own, since the pool has just failed.
            push(new NFEvent("Firebase_Data_Log", "LogException", e), false);
        }
        return nfEvent;
    }

    // ---------------------------------------------------------------
    // 推送数据
    private void push(NFEvent event, boolean isList) {
        // A null event does nothing. Any exception from the lookup or a handler is caught and
        // logged, so a throwing handler ends the rest of a list but never reaches the pusher.
        if (event != null) {
            try {
                Object eventHandler = m_EventHandlers.get(event.mEventName);

                if (!isList) {
                    // If the name holds a List, this cast throws ClassCastException, which the
                    // catch below logs, so no handler runs.
                    NFEventHandler handler = (NFEventHandler) eventHandler;
                    if (handler != null) {
                        handler.handleEvent(event);
                    }
                } else {
                    // When the name holds a single handler, this check fails and nothing runs,
                    // without logging.
                    if (eventHandler instanceof List) {
                        List<NFEventHandler> handler = (List<NFEventHandler>) eventHandler;
                        // Handlers run in the order they were subscribed.
                        for (NFEventHandler hItem : handler) {
                            hItem.handleEvent(event);
                        }
                    }
                }
            } catch (Exception e) {
                Logger.error("NFNotification push="
                        + e.toString());
            }
        }
    }

    // ----------------------------------------------------------------------------
    // ObjectPool进行回收利用
    private void pushData(NFEvent nfEvent, boolean needPush, boolean isList) {
        // With needPush false the event is only cleaned and recycled, as pushGetObject does after
        // reading its answer; cleaning comes after the push so handlers still see the values, and
        // recycling always follows because push catches its own exceptions.
        if (needPush) {
            // 推送数据
            push(nfEvent, isList);
        }
        // 清空成员
        nfEvent.clean();
        // 回收资源
        ObjectPool.recycle(nfEvent);
    }

    // ----------------------------------------------------------------------------
    public void onDestroy() {
        // Drops every subscription; later pushes find no names and only log at debug level.
        m_EventHandlers.clear();
    }

    // ----------------------------------------------------------------------------
    // 压入数据，函数交互
    @Deprecated
    public Object pushGetObject(String eventName, String eventType,
                                Object... par) {
        // Stays null when the name is unregistered, no event can be obtained, or the handler
        // itself answers null.
        Object result = null;

        if (m_EventHandlers.containsKey(eventName)) {
            NFEvent event = getNFEvent(eventName, eventType, par);
            if (event != null) {
                NFEventHandler handler = (NFEventHandler) m_EventHandlers.get(event.mEventName);
                if (handler != null) {
                    // The answer comes from getHandleEvent; the event is then recycled without
                    // being pushed.
                    result = handler.getHandleEvent(event);
                }
                pushData(event, false, false);
            }
        }
        return result;
    }

    // ---------------------------------------------------------------
    // 得到数据， 字符串
    public String pushGetString(String eventName, String eventType,
                                Object... par) {
        Object result = pushGetObject(eventName, eventType, par);
        // A missing answer becomes "", any other answer its toString.
        return result != null ? result.toString() : "";
    }

    // ----------------------------------------------------------------------------
    public void subscribe(String eventName, Object target, String methodName) {
        // Single-handler form, subscribing with isList false.
        subscribe(eventName, target, methodName, false);
    }

    // ----------------------------------------------------------------------------
    //  注销联系
    public void unsubscribe(String eventName) {
        // Removes the whole entry, so all handlers of a list subscription go at once.
        m_EventHandlers.remove(eventName);
    }

    // ====================
    // 添加回调函数，事件名称已存在时不替换
    public void Subscribe(String eventName, NFEventHandler handler) {
        // Registers a prebuilt handler as a single entry, so it is reached by PushData but not by
        // PushDataList; a name that already has an entry keeps it.
        if (!m_EventHandlers.containsKey(eventName)) {
            m_EventHandlers.put(eventName, handler);
        }
    }

    // subscribe和subscribeList不能同时存在
    public void subscribe(String eventName, Object handle, String method,
                          boolean isList) {
        // First subscription for a name: with isList set, the handler is wrapped in a new
        // ArrayList, and the name stays a list from then on.
        if (!m_EventHandlers.containsKey(eventName)) {
            // List相关情况
            Object event = new NFEventHandler(handle, method);
            if (isList) {
                List<Object> list = new ArrayList<>();
                list.add(event);
                event = list;
            }
            m_EventHandlers.put(eventName, event);
        } else {
            // isList
            if (isList) {
                // Later subscriptions only extend an existing list; a second single subscription,
                // or a list subscription to a name held by a single handler, is ignored.
                Object event = m_EventHandlers.get(eventName);
                if (event instanceof List) {
                    List<NFEventHandler> list = (List<NFEventHandler>) event;
                    list.add(new NFEventHandler(handle, method));
                }
            }
        }
    }

    // -------------Single--------------------------------
    // 推送数据
    public static void PushData(String eventName, String eventType) {
        // The name is checked first, so an unregistered name takes no pooled event; the number in
        // the debug message is the count of values passed, 0 here.
        if (getInstance().m_EventHandlers.containsKey(eventName)) {
            getInstance().pushData(eventName, eventType, null, null,
                    null, null, false);
        } else {
            Logger.debug("nf_common_lib_notification",
                    "PushData 0 not find ", eventName, " type:", eventType);
        }
    }

    // ----------------------------------------------------
    public static void PushDataList(String eventName, String eventType) {
        // Same as PushData but delivers to every handler of a list subscription; a name held by a
        // single handler receives nothing.
        if (getInstance().m_EventHandlers.containsKey(eventName)) {
            getInstance().pushData(eventName, eventType, null, null,
                    null, null, true);
        } else {
            Logger.debug("nf_common_lib_notification",
                    "PushData 0 not find ", eventName, " type:", eventType);
        }
    }

    // -------------Single par--------------------------------
    // 推送数据
    public static void PushData(String eventName, String eventType, Object par1) {
        if (getInstance().m_EventHandlers.containsKey(eventName)) {
            getInstance().pushData(eventName, eventType, par1, null,
                    null, null, false);
        } else {
            Logger.debug("nf_common_lib_notification",
                    "PushData 1 not find ", eventName, " eventType:", eventType);
        }
    }

    // ----------------------------------------------------
    public static void PushDataList(String eventName, String eventType,
                                    Object par1) {
        if (getInstance().m_EventHandlers.containsKey(eventName)) {
            getInstance().pushData(eventName, eventType, par1, null,
                    null, null, true);
        } else {
            Logger.debug("nf_common_lib_notification",
                    "PushData 1 not find ", eventName, " eventType:", eventType);
        }
    }

    // 压入数据，函数交互
    private void pushData(String eventName, String eventType, Object par1,
                          Object par2, Object par3, Object par4, boolean isList) {
        // The four slots are filled in order and unused ones stay null; for example PushData(name,
        // type, a) sets par1 to a and par2 through par4 to null.
        NFEvent ev = getNFEventNew(eventName, eventType);
        if (ev != null) {
            ev.resetData(eventName, eventType, par1, par2, par3, par4);
            // 推送数据
            pushData(ev, true, isList);
        }
    }

    // -------------Double--------------------------------
    // 推送数据
    public static void PushData(String eventName, String eventType, Object par1,
                                Object par2) {
        if (getInstance().m_EventHandlers.containsKey(eventName)) {
            getInstance().pushData(eventName, eventType, par1, par2,
                    null, null, false);
        } else {
            Logger.debug("nf_common_lib_notification",
                    "PushData 2 not find ", eventName, " eventType:", eventType);
        }
    }

    // ----------------------------------------------------
    public static void PushDataList(String eventName, String eventType,
                                    Object par1, Object par2) {
        if (getInstance().m_EventHandlers.containsKey(eventName)) {
            getInstance().pushData(eventName, eventType, par1, par2,
                    null, null, true);
        } else {
            Logger.debug("nf_common_lib_notification",
                    "PushData 2 not find ", eventName, " eventType:", eventType);
        }
    }

    // -------------Three--------------------------------
    // 推送数据
    public static void PushData(String eventName, String eventType, Object par1,
                                Object par2, Object par3) {
        if (getInstance().m_EventHandlers.containsKey(eventName)) {
            getInstance().pushData(eventName, eventType, par1, par2, par3,
                    null, false);
        } else {
            Logger.debug("nf_common_lib_notification",
                    "PushData 3 not find ", eventName, " eventType:", eventType);
        }
    }

    // ----------------------------------------------------
    public static void PushDataList(String eventName, String eventType,
                                    Object par1, Object par2, Object par3) {
        if (getInstance().m_EventHandlers.containsKey(eventName)) {
            getInstance().pushData(eventName, eventType, par1, par2, par3,
                    null, true);
        } else {
            Logger.debug("nf_common_lib_notification",
                    "PushData 3 not find ", eventName, " eventType:", eventType);
        }
    }

    // -------------Four--------------------------------
    // 推送数据
    public static void PushData(String eventName, String eventType, Object par1,
                                Object par2, Object par3, Object par4) {
        if (getInstance().m_EventHandlers.containsKey(eventName)) {
            getInstance().pushData(eventName, eventType, par1, par2, par3, par4, false);
        } else {
            Logger.debug("nf_common_lib_notification",
                    "PushData 4 not find ", eventName, " eventType:", eventType);
        }
    }

    // ----------------------------------------------------
    public static void PushDataList(String eventName, String eventType,
                                    Object par1, Object par2, Object par3, Object par4) {
        if (getInstance().m_EventHandlers.containsKey(eventName)) {
            getInstance().pushData(eventName, eventType, par1, par2, par3, par4, true);
        } else {
            Logger.debug("nf_common_lib_notification",
                    "PushData 4 not find ", eventName, " eventType:", eventType);
        }
    }

    // -------------------------------------------------------------
    // 得到数据， 对象
    public static Object PushGetObject(String eventName, String eventType,
                                       Object... par) {
        return getInstance().pushGetObject(eventName, eventType, par);
    }

    // -------- Static --------------------------------
    // 得到数据， 整数
    public static int PushGetInt(String eventName, String eventType,
                                 Object... par) {
        // An answer "42" or Integer 42 gives 42; no answer gives 0; text that is not an integer
        // makes Integer.parseInt throw NumberFormatException to the caller.
        Object data = PushGetObject(eventName, eventType, par);
        if (data != null) {
            return Integer.parseInt(data.toString());
        }
        return 0;
    }

    // 得到数据， 布尔
    public static boolean PushGetBool(String eventName, String eventType,
                                      Object... par) {
        Object data = PushGetObject(eventName, eventType, par);
        if (data != null) {
            // A non-null answer must be a Boolean, otherwise the cast throws ClassCastException;
            // no answer gives false.
            return (Boolean) data;
        }
        return false;
    }

    // ----------------------------------------------------------------------------
    public static void Subscribe(String eventName, Object target, String method) {
        // Subscribes by method name: the target and method name are wrapped in an NFEventHandler.
        getInstance().subscribe(eventName, target, method);
    }

    // ----------------------------------------------------
    public static void SubscribeList(String eventName, Object target, String method) {
        // List subscription; the first subscription for a name must be a list one for later list
        // subscriptions to join it.
        getInstance().subscribe(eventName, target, method, true);
    }

    public static void Unsubscribe(String eventName) {
        getInstance().unsubscribe(eventName);
    }

}
