// Stand-in for Minecraft's Level; it keeps the sounds and entity events it is sent.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    /**
     * Changes only when set; Minecraft's server adds one each tick.
     */
    public long gameTime;
    public final List<String> happened = new ArrayList<>();

    public Level(boolean clientSide, long seed) { f_46443_ = clientSide; f_46441_ = new RandomSource(seed); }
    public boolean m_5776_() { return f_46443_; }
    public long m_46467_() { return gameTime; }
    public RandomSource m_213780_() { return f_46441_; }
    public void record(String what) { happened.add(what); }

    public void m_6263_(Object player, double x, double y, double z, String sound, SoundSource source, float volume, float pitch) {
        record("sound " + sound);
    }

    public void m_7605_(Entity entity, byte event) { record("entity event " + event + " for " + entity.getClass().getSimpleName()); }
}
