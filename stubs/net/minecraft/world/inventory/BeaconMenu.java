// Stand-in for Minecraft 1.21.1's BeaconMenu: its level access and its payment slot, slot 0.
package net.minecraft.world.inventory;

import java.util.List;

public class BeaconMenu {
    private final ContainerLevelAccess access;
    private final List<Slot> slots = List.of(new Slot(0));

    public BeaconMenu(ContainerLevelAccess access) { this.access = access; }

    public Slot getSlot(int index) { return slots.get(index); }
}
