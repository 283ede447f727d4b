// Stand-in for Fabric Loader's class loading: installed as the JVM's system class loader, it defines the
// game's and the mods' classes itself and runs each through the real Mixin transformer.
package net.fabricmc.loader.impl.launch;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class HostClassLoader extends ClassLoader {
    private static final String[] FROM_PARENT = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
            "org.objectweb.asm.", "com.google.", HostClassLoader.class.getPackageName() + "."};
    static HostClassLoader instance;
    private IMixinTransformer transformer;
    private boolean booting;

    static {
        registerAsParallelCapable();
    }

    public HostClassLoader(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : FROM_PARENT) {
            if (name.startsWith(prefix)) return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = rawBytes(name);
                if (bytes == null) throw new ClassNotFoundException(name);
                boot();
                if (transformer != null) bytes = transformer.transformClassBytes(name, name, bytes);
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(loaded);
            return loaded;
        }
    }

    byte[] rawBytes(String name) throws ClassNotFoundException {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (Exception e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    /** Boots Mixin with every config that fabric.mod.json names, before the first class is defined. */
    private synchronized void boot() {
        if (transformer != null || booting) return;
        booting = true;
        try (InputStream in = getParent().getResourceAsStream("fabric.mod.json")) {
            MixinBootstrap.init();
            // Only the first fabric.mod.json on the parent's class path is read and each entry
            // must be a plain string, while Fabric gathers the mixin configs of every mod and also
            // accepts object entries that name an environment.
            for (JsonElement config : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            // The side is fixed to client here, whereas Fabric takes Mixin's side from the launch
            // environment.
            MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            transformer = ((HostMixinService) MixinService.getService()).transformerFactory().createTransformer();
        } catch (Exception e) {
            throw new IllegalStateException("Mixin could not boot", e);
        }
    }
}
