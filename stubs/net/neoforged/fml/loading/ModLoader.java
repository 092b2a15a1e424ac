// Stand-in for NeoForge 21.1's mod loader (FML): constructs the mod's @Mod class and subscribes its @EventBusSubscriber classes.
package net.neoforged.fml.loading;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public class ModLoader {
    static final String MODS_TOML = "META-INF/neoforge.mods.toml";

    // Reads the annotations of the classes beside the mod's neoforge.mods.toml from their bytes, so no other class is loaded.
    public static void load(Dist dist) throws Exception {
        IEventBus modBus = BusBuilder.builder().build();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(Path.of(ClassLoader.getSystemResource(MODS_TOML).toURI()).getParent().getParent())) {
            files = walk.filter(f -> f.toString().endsWith(".class")).toList();
        }
        for (Path file : files) {
            ClassNode node = new ClassNode();
            new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
            for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                String name = Type.getObjectType(node.name).getClassName();
                if (annotation.desc.equals(Type.getDescriptor(Mod.class))) {
                    // Only a constructor taking exactly (IEventBus, Dist) is found here; FML also
                    // accepts other parameter sets, such as one with a ModContainer.
                    Class.forName(name).getConstructor(IEventBus.class, Dist.class).newInstance(modBus, dist);
                } else if (annotation.desc.equals(Type.getDescriptor(EventBusSubscriber.class))) {
                    Class<?> subscriber = Class.forName(name);
                    // Always registers on the game bus; the real annotation also has a bus
                    // setting.
                    if (List.of(subscriber.getAnnotation(EventBusSubscriber.class).value()).contains(dist)) NeoForge.EVENT_BUS.register(subscriber);
                }
            }
        }
    }

    // A value of the mod's neoforge.mods.toml, such as its mixin config.
    static String modsToml(String key) throws Exception {
        try (InputStream in = ClassLoader.getSystemResourceAsStream(MODS_TOML)) {
            Matcher m = Pattern.compile(key + "\\s*=\\s*\"([^\"]*)\"").matcher(new String(in.readAllBytes()));
            m.find();
            return m.group(1);
        }
    }
}
