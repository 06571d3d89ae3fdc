// Stand-in for kotlin.jvm.internal.c0_2 (an obfuscated class that an ad SDK placed under kotlin.jvm.internal; written in Java because kotlinc refuses kotlin.* declarations): type only.
package kotlin.jvm.internal;

public class c0_2 {
}
