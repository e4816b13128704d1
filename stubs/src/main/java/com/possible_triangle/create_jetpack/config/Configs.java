// Stand-in for Create Jetpack's configs, with settable values.
package com.possible_triangle.create_jetpack.config;

public final class Configs {
    public static final Configs INSTANCE = new Configs();
    private final Server server = new Server();
    private final Client client = new Client();

    public Server getSERVER() { return server; }

    public Client getCLIENT() { return client; }

    public static final class Server {
        public double horizontalSpeed = 0.05;
        public double verticalSpeed = 0.4;
        public double acceleration = 0.6;
        public double hoverSpeed = 0.02;
        public double swimModifier = 1.8;
        public double elytraBoost = 0.5;
        public int secondsPerTank = 300;
        public int secondsPerTankHover = 600;

        public double getHorizontalSpeed() { return horizontalSpeed; }

        public double getVerticalSpeed() { return verticalSpeed; }

        public double getAcceleration() { return acceleration; }

        public double getHoverSpeed() { return hoverSpeed; }

        public double getSwimModifier() { return swimModifier; }

        public double getElytraBoost() { return elytraBoost; }

        public int getSecondsPerTank() { return secondsPerTank; }

        public int getSecondsPerTankHover() { return secondsPerTankHover; }
    }

    public static final class Client {
        public boolean spawnSnowParticles;

        public boolean getSpawnSnowParticles() { return spawnSnowParticles; }
    }
}
