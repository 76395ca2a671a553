// Stand-in for the Pnuts scripting engine's type (pnuts.lang.Pnuts), which no registry serves.
// The project only holds a reference to it; nothing calls a member.
package pnuts.lang;

public class Pnuts {
}
