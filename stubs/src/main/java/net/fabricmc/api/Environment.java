// Stand-in for Fabric Loader's environment marker; the stand-in game is always the client.
package net.fabricmc.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Environment {

	EnvType value();
}
