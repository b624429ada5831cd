// Stand-in: ML Kit mediapipe internal writer object; empty
package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class m6_2 {
}
