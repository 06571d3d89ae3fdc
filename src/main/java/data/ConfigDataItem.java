/*
 * A fastjson-mapped record of one config entry; the JSONField names set the JSON keys, so renaming
 * the Java fields leaves the output unchanged.
 */
package data;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One remote-config entry: key, value and the source the value came from. Serialized as mKey,
 * mValue and mSource, the names RemoteConfigManager logs them under.
 */
public class ConfigDataItem {
    @JSONField(name = "mKey")
    public String key;
    @JSONField(name = "mValue")
    public String value;
    @JSONField(name = "mSource")
    public int source;
}
