/*
 * Simulates a damped spring as an interpolator. Each getInterpolation call advances position from
 * startTime to the given input in fixed sub-steps, and the a check snaps position to target once
 * the spring's motion falls below restThreshold. The fields are public and must be set before use,
 * and wallMode can turn 0 and 1 into reflecting bounds.
 */
package androidx.core;

public final class SpringInterpolator implements o84 {
    public double damping;
    public float mass;
    public float position;
    public float restThreshold;
    public double stiffness;
    public double target;
    public float startTime;
    public float velocity;
    public int wallMode;

    public SpringInterpolator() {
    }

    @Override
    public final boolean a() {
        // Compares sqrt(x² + m·v²/k) with restThreshold; with k 100, m 1, x 0.01 and v 0 the value
        // is 0.01.
        double position = this.position - this.target;
        double stiffness = this.stiffness;
        double velocity = this.velocity;
        return Math.sqrt((stiffness * position * position + velocity * velocity * this.mass) / stiffness) <= this.restThreshold;
    }

    @Override
    public final float getInterpolation(float input) {
        double timeDelta = (double) (input - this.startTime);

        // A call at or before startTime only moves startTime and may snap to target; no time is
        // simulated.
        if (timeDelta <= 0.0) {
            startTime = input;
            if (a()) {
                position = (float) target;
            }
            return position;
        }

        double stiffness = this.stiffness;
        double damping = this.damping;

        // Example: k 100, m 1 and a step of 0.1 give 9/(10·0.1·4)+1 = 3.25, so 3 sub-steps, while
        // a step of 1 gives 1.
        int iterations = (int) ((9.0 / (Math.sqrt(stiffness / mass) * timeDelta * 4.0)) + 1.0);
        double subStep = timeDelta / iterations;

        // Midpoint integration of the damped spring.
        for (int i = 0; i < iterations; i = i + 1) {
            double position = this.position;
            double springForce = (this.position - this.target) * stiffness;
            double velocity = this.velocity;
            double dampingForce = velocity * damping;
            double accel = (-springForce - dampingForce) / this.mass;
            double midVelocity = velocity + (accel * subStep) / 2.0;
            double midPosition = position + (midVelocity * subStep) / 2.0;
            double midSpringForce = (midPosition - this.target) * stiffness;
            double midDampingForce = midVelocity * damping;
            double midAccel = (-midSpringForce - midDampingForce) / this.mass;
            double deltaVelocity = midAccel * subStep;
            // The position update uses the start velocity plus half the velocity change, which is
            // the sub-step's average velocity.
            this.velocity = this.velocity + (float) deltaVelocity;
            this.position = this.position + (float) ((deltaVelocity / 2.0 + velocity) * subStep);

            if (wallMode > 0) {
                // Bit 1 reflects off 0 and bit 2 off 1, reversing velocity each time: position 1.2
                // becomes 0.8.
                if (this.position < 0.0f && (this.wallMode & 0x1) == 1) {
                    this.position = -this.position;
                    this.velocity = -this.velocity;
                }
                if (this.position > 1.0f && (this.wallMode & 0x2) == 2) {
                    this.position = 2.0f - this.position;
                    this.velocity = -this.velocity;
                }
            }
        }

        startTime = input;
        if (a()) {
            position = (float) target;
        }
        return position;
    }

    @Override
    public final float b() {
        return 0.0f;
    }
}
