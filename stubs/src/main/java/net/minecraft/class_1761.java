// Stand-in for Minecraft's ItemGroup (class_1761), the creative tab that the tab keys name.
package net.minecraft;

public class class_1761 {
}
