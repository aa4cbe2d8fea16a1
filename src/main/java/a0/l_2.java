package a0;

import androidx.camera.core.impl.c_2;

/** Options naming a use case; h is its target name. */
public final class l_2 {
    public static final c_2 h = new c_2("camerax.core.target.name");
}
