// Stand-in for an obfuscated androidx.lifecycle internal (the lifecycle owner, androidx lifecycle): type only.
package androidx.lifecycle;

public interface n_2 {
}
