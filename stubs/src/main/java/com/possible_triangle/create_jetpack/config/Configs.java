// Stand-in for Create Jetpack's configs, at fixed values.
package com.possible_triangle.create_jetpack.config;

public final class Configs {
    public static final Configs INSTANCE = new Configs();
    private final Server server = new Server();
    private final Client client = new Client();

    public Server getSERVER() { return server; }

    public Client getCLIENT() { return client; }

    /**
     * Getters return constants, unlike Create Jetpack, where these come from its server config.
     */
    public static final class Server {
        public double getHorizontalSpeed() { return 0.05; }

        public double getVerticalSpeed() { return 0.4; }

        public double getAcceleration() { return 0.6; }

        public double getHoverSpeed() { return 0.02; }

        public double getSwimModifier() { return 1.8; }

        public double getElytraBoost() { return 0.5; }

        public int getSecondsPerTank() { return 300; }

        public int getSecondsPerTankHover() { return 600; }
    }

    public static final class Client {
        public boolean getSpawnSnowParticles() { return false; }
    }
}
