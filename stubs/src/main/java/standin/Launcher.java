// Stand-in for NeoForge's mod loader: boots the mod, and runs its data generation.
package standin;

import com.possible_triangle.create_jetpack.*;
import com.possible_triangle.flightlib.neoforge.api.*;
import com.simibubi.create.*;
import com.simibubi.create.api.stress.*;
import com.simibubi.create.content.equipment.armor.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.nio.charset.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.data.event.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.network.registration.*;
import net.neoforged.neoforge.registries.*;
import net.p3pp3rf1y.sophisticatedbackpacks.init.*;
import net.p3pp3rf1y.sophisticatedcore.client.gui.*;
import net.p3pp3rf1y.sophisticatedcore.common.gui.*;

import org.objectweb.asm.*;

public final class Launcher {
    private static final List<Registry<?>> REGISTRATION_ORDER = List.of(BuiltInRegistries.DATA_COMPONENT_TYPE, BuiltInRegistries.BLOCK,
            BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.CREATIVE_MODE_TAB);
    private static IEventBus modBus;
    private static String modId;

    /** {@code Launcher} boots and prints what the mod registered; {@code Launcher data DIR} writes the generated data into DIR. */
    public static void main(String[] args) throws IOException {
        if (args.length == 2 && args[0].equals("data")) runData(Paths.get(args[1]));
        else describe().forEach(System.out::println);
    }

    /** Boots the mod once, on the client dist, with every stand-in mod loaded; later calls return the same mod bus. */
    public static synchronized IEventBus boot() {
        if (modBus != null) return modBus;
        try {
            modId = readModId();
            // The loaded mod list is filled by hand here with fixed ids plus the mod id read from
            // neoforge.mods.toml, where NeoForge builds it from the mods it finds.
            ModList.get().loaded.addAll(List.of("minecraft", "neoforge", "create", "sophisticatedcore", "sophisticatedbackpacks", "curios", "flightlib", "create_jetpack", modId));
            // The dist is fixed to client here, where NeoForge takes it from the side that was
            // launched.
            FMLEnvironment.dist = Dist.CLIENT;
            modBus = BusBuilder.builder().build();
            ModItems.registerHandlers(modBus);
            Create.register(modBus);
            Content.INSTANCE.register(modBus);
            findModClass().getConstructor(ModContainer.class, IEventBus.class).newInstance(new ModContainer(modId), modBus);
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("The mod could not be constructed", e);
        }
        REGISTRATION_ORDER.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(new FMLCommonSetupEvent()).runEnqueuedWork();
        modBus.post(new FMLClientSetupEvent()).runEnqueuedWork();
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        return modBus;
    }

    public static List<ItemStack> creativeTabContents(ResourceKey<CreativeModeTab> tab) {
        return boot().post(new BuildCreativeModeTabContentsEvent(tab)).getEntries();
    }

    /** NeoForge's data run: gathers the mod's providers and runs them into the folder. */
    public static void runData(Path output) throws IOException {
        DataGenerator generator = new DataGenerator(output);
        boot().post(new GatherDataEvent(generator));
        generator.run();
    }

    /** What the mod registered, a line each. */
    public static List<String> describe() {
        boot();
        List<String> lines = new ArrayList<>();
        for (Registry<?> registry : REGISTRATION_ORDER)
            registry.entries().forEach((id, value) -> {
                if (id.getNamespace().equals(modId)) {
                    lines.add(registry.name().getPath() + " " + id);
                    if (value instanceof Block block && BlockStressValues.IMPACTS.get(block) != null)
                        lines.add("stress impact " + id + " " + BlockStressValues.IMPACTS.get(block).getAsDouble());
                    if (BlockEntityRenderers.PROVIDERS.containsKey(value)) lines.add("block entity renderer " + id);
                }
            });
        PayloadRegistrar.TO_SERVER.keySet().forEach(id -> lines.add("payload to server " + id));
        PayloadRegistrar.TO_CLIENT.keySet().forEach(id -> lines.add("payload to client " + id));
        lines.add("backtank air suppliers " + BacktankUtil.BACKTANK_SUPPLIERS.size());
        UpgradeContainerRegistry.TYPES.forEach((id, type) -> lines.add("upgrade container " + id
                + (UpgradeGuiManager.TABS.containsKey(type) ? " with tab" : "") + (UpgradeGuiManager.CONTROLS.containsKey(type) ? " and inventory control" : "")));
        NeoForgeFlightLib.ITEM_CAPABILITY.providers.keySet().forEach(item -> lines.add("jetpack capability " + BuiltInRegistries.ITEM.getKey(item)));
        BuiltInRegistries.CREATIVE_MODE_TAB.entries().forEach((id, tab) ->
                lines.add("creative tab " + id + " " + creativeTabContents(BuiltInRegistries.CREATIVE_MODE_TAB.getResourceKey(tab))));
        return lines;
    }

    private static URL modsToml() {
        return Launcher.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
    }

    private static String readModId() throws IOException {
        try (InputStream in = modsToml().openStream()) {
            Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!matcher.find()) throw new IOException("No modId in neoforge.mods.toml");
            return matcher.group(1);
        }
    }

    /** Scans the mod's own class path entry, a folder or a jar, unloaded, for the class annotated @Mod with the mod id. */
    private static Class<?> findModClass() throws IOException, ClassNotFoundException, URISyntaxException {
        URI toml = modsToml().toURI();
        if (toml.getScheme().equals("jar")) FileSystems.newFileSystem(toml, Map.of());
        List<byte[]> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(Paths.get(toml).getParent().getParent())) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) classes.add(Files.readAllBytes(file));
        }
        for (byte[] bytes : classes) {
            String[] found = new String[1];
            ClassReader reader = new ClassReader(bytes);
            reader.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (!descriptor.equals("Lnet/neoforged/fml/common/Mod;")) return null;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String name, Object value) {
                            if (modId.equals(value)) found[0] = reader.getClassName().replace('/', '.');
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
            if (found[0] != null) return Class.forName(found[0]);
        }
        throw new ClassNotFoundException("No @Mod(\"" + modId + "\") class");
    }
}
