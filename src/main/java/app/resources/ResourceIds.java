/*
 * Holds a fixed table of integer identifiers that other code reads by name: 415 int fields with
 * values from 0 to 73, and 143 int[] fields whose elements are far larger numbers. There are no
 * methods. All state is shared through public static final fields, and the static initializer at
 * the end assigns each one exactly once, when the class is first initialized. Callers read a
 * scalar or an array directly through the class name. Nothing shown ties any scalar to any array,
 * so any pairing between the two is made in the calling code.
 */
package app.resources;

/**
 * Declared abstract and given no constructor of its own, so new ResourceIds() does not compile.
 * Every member is static and is reached as ResourceIds.NAME, and no instance state exists that a
 * subclass could add to.
 */
public abstract class ResourceIds {
    /**
     * None of these fields has an initializer, so Java requires the static block below to assign
     * each one exactly once; a missing or second assignment is a compile error. Because the value
     * is not given at the declaration, none of them is a constant variable. The compiler therefore
     * does not copy them into other classes, they cannot be case labels in a switch, and the first
     * read from another class runs this class's initializer.
     */
    public static final int RES_A0;
    public static final int RES_A1;
    public static final int RES_A4;
    public static final int RES_A5;
    public static final int RES_A6;
    public static final int RES_A7;
    public static final int RES_A8;
    public static final int RES_A9;
    public static final int RES_B0;
    public static final int RES_B1;
    public static final int RES_B4;
    public static final int RES_B5;
    public static final int RES_B6;
    public static final int RES_B7;
    public static final int RES_B8;
    public static final int RES_B9;
    public static final int RES_C0;
    public static final int RES_C1;
    public static final int RES_C5;
    public static final int RES_C6;
    public static final int RES_C7;
    public static final int RES_C8;
    public static final int RES_C9;
    public static final int RES_D0;
    public static final int RES_D1;
    public static final int RES_D4;
    public static final int RES_D5;
    public static final int RES_D6;
    public static final int RES_D7;
    public static final int RES_D8;
    public static final int RES_E0;
    public static final int RES_E1;
    public static final int RES_E2;
    public static final int RES_E3;
    public static final int RES_E4;
    public static final int RES_E6;
    public static final int RES_E7;
    public static final int RES_E8;
    public static final int RES_F0;
    public static final int RES_F1;
    public static final int RES_F2;
    public static final int RES_F3;
    public static final int RES_F4;
    public static final int RES_F5;
    public static final int RES_F6;
    public static final int RES_F7;
    public static final int RES_F8;
    /**
     * RES_G has no digit and sits between RES_F8 and RES_G0 only because the declarations follow
     * name order. Its value, 0, comes from the static block, and declaration order has no effect
     * on any value.
     */
    public static final int RES_G;
    public static final int RES_G0;
    public static final int RES_G1;
    public static final int RES_G2;
    public static final int RES_G3;
    public static final int RES_G4;
    public static final int RES_G5;
    public static final int RES_G6;
    public static final int RES_G7;
    public static final int RES_G8;
    public static final int RES_H;
    public static final int RES_H0;
    public static final int RES_H1;
    public static final int RES_H2;
    public static final int RES_H4;
    public static final int RES_H5;
    public static final int RES_H7;
    public static final int RES_H8;
    public static final int RES_I;
    public static final int RES_I0;
    public static final int RES_I1;
    public static final int RES_I2;
    public static final int RES_I4;
    public static final int RES_I7;
    public static final int RES_I8;
    public static final int RES_J;
    public static final int RES_J1;
    public static final int RES_J2;
    public static final int RES_J4;
    public static final int RES_J5;
    public static final int RES_J6;
    public static final int RES_J7;
    public static final int RES_J8;
    public static final int RES_K;
    public static final int RES_K1;
    public static final int RES_K4;
    public static final int RES_K5;
    public static final int RES_K6;
    public static final int RES_K7;
    public static final int RES_K8;
    public static final int RES_L;
    public static final int RES_L0;
    public static final int RES_L1;
    public static final int RES_L2;
    public static final int RES_L3;
    public static final int RES_L4;
    public static final int RES_L5;
    public static final int RES_L6;
    public static final int RES_L7;
    public static final int RES_L8;
    public static final int RES_M;
    public static final int RES_M0;
    public static final int RES_M1;
    public static final int RES_M2;
    public static final int RES_M3;
    public static final int RES_M4;
    public static final int RES_M6;
    public static final int RES_M7;
    public static final int RES_M8;
    public static final int RES_N;
    public static final int RES_N0;
    public static final int RES_N1;
    public static final int RES_N3;
    public static final int RES_N6;
    public static final int RES_N7;
    public static final int RES_N8;
    public static final int RES_O;
    public static final int RES_O0;
    public static final int RES_O1;
    public static final int RES_O2;
    public static final int RES_O3;
    public static final int RES_O4;
    public static final int RES_O5;
    public static final int RES_O8;
    public static final int RES_P;
    public static final int RES_P0;
    public static final int RES_P1;
    public static final int RES_P2;
    public static final int RES_P3;
    public static final int RES_P4;
    public static final int RES_P5;
    public static final int RES_P7;
    public static final int RES_P8;
    public static final int RES_Q;
    public static final int RES_Q0;
    public static final int RES_Q1;
    public static final int RES_Q2;
    public static final int RES_Q3;
    public static final int RES_Q4;
    public static final int RES_Q5;
    public static final int RES_Q7;
    public static final int RES_Q8;
    public static final int RES_R;
    public static final int RES_R0;
    public static final int RES_R1;
    public static final int RES_R2;
    public static final int RES_R3;
    public static final int RES_R4;
    public static final int RES_R5;
    public static final int RES_R6;
    public static final int RES_R7;
    public static final int RES_R8;
    public static final int RES_S;
    public static final int RES_S0;
    public static final int RES_S1;
    public static final int RES_S2;
    public static final int RES_S4;
    public static final int RES_S5;
    public static final int RES_S6;
    public static final int RES_S7;
    public static final int RES_S8;
    public static final int RES_T;
    public static final int RES_T0;
    public static final int RES_T1;
    public static final int RES_T2;
    public static final int RES_T3;
    public static final int RES_T4;
    public static final int RES_T6;
    public static final int RES_T7;
    public static final int RES_T8;
    public static final int RES_U;
    public static final int RES_U0;
    public static final int RES_U1;
    public static final int RES_U2;
    public static final int RES_U3;
    public static final int RES_U4;
    public static final int RES_U6;
    public static final int RES_U7;
    public static final int RES_U8;
    public static final int RES_V;
    public static final int RES_V0;
    public static final int RES_V1;
    public static final int RES_V2;
    public static final int RES_V3;
    public static final int RES_V4;
    public static final int RES_V6;
    public static final int RES_V7;
    public static final int RES_V8;
    public static final int RES_W;
    public static final int RES_W0;
    public static final int RES_W1;
    public static final int RES_W2;
    public static final int RES_W3;
    public static final int RES_W4;
    public static final int RES_W6;
    public static final int RES_W7;
    public static final int RES_W8;
    public static final int RES_X;
    public static final int RES_X0;
    public static final int RES_X1;
    public static final int RES_X2;
    public static final int RES_X3;
    public static final int RES_X4;
    public static final int RES_X6;
    public static final int RES_X7;
    public static final int RES_X8;
    public static final int RES_Y;
    public static final int RES_Y0;
    public static final int RES_Y1;
    public static final int RES_Y2;
    public static final int RES_Y3;
    public static final int RES_Y6;
    public static final int RES_Y7;
    public static final int RES_Y8;
    public static final int RES_Z;
    public static final int RES_Z0;
    public static final int RES_Z1;
    public static final int RES_Z2;
    public static final int RES_Z3;
    public static final int RES_Z4;
    public static final int RES_Z6;
    public static final int RES_Z7;
    public static final int RES_Z8;
    /**
     * Identifiers are case sensitive, so the lower-case names from here on are separate fields
     * from their upper-case look-alikes. RES_a0 is 20 while RES_A0 is 8, and RES_a1 is 15 while
     * RES_A1 is 11. Using one in place of the other compiles without complaint and yields a
     * different number.
     */
    public static final int RES_a0;
    public static final int RES_a1;
    public static final int RES_a2;
    public static final int RES_a3;
    public static final int RES_a4;
    public static final int RES_a5;
    public static final int RES_a7;
    public static final int RES_a8;
    public static final int RES_a9;
    public static final int RES_b0;
    public static final int RES_b1;
    public static final int RES_b2;
    public static final int RES_b3;
    public static final int RES_b4;
    public static final int RES_b5;
    public static final int RES_b8;
    public static final int RES_b9;
    public static final int RES_c0;
    public static final int RES_c1;
    public static final int RES_c2;
    public static final int RES_c3;
    public static final int RES_c4;
    public static final int RES_c5;
    public static final int RES_c9;
    public static final int RES_d0;
    public static final int RES_d1;
    public static final int RES_d2;
    public static final int RES_d4;
    public static final int RES_d5;
    public static final int RES_d8;
    public static final int RES_d9;
    public static final int RES_e0;
    public static final int RES_e1;
    public static final int RES_e3;
    public static final int RES_e4;
    public static final int RES_e5;
    public static final int RES_e9;
    public static final int RES_f0;
    public static final int RES_f1;
    public static final int RES_f4;
    public static final int RES_f5;
    public static final int RES_f8;
    public static final int RES_f9;
    public static final int RES_g0;
    public static final int RES_g1;
    public static final int RES_g2;
    public static final int RES_g4;
    public static final int RES_g5;
    public static final int RES_g8;
    public static final int RES_g9;
    public static final int RES_h1;
    public static final int RES_h2;
    public static final int RES_h4;
    public static final int RES_h5;
    public static final int RES_h8;
    public static final int RES_h9;
    public static final int RES_i0;
    public static final int RES_i2;
    public static final int RES_i4;
    public static final int RES_i5;
    public static final int RES_i8;
    public static final int RES_i9;
    public static final int RES_j0;
    public static final int RES_j3;
    public static final int RES_j4;
    public static final int RES_j7;
    public static final int RES_j8;
    public static final int RES_j9;
    public static final int RES_k0;
    public static final int RES_k2;
    public static final int RES_k3;
    public static final int RES_k4;
    public static final int RES_k7;
    public static final int RES_k8;
    public static final int RES_k9;
    public static final int RES_l;
    public static final int RES_l0;
    public static final int RES_l1;
    public static final int RES_l2;
    public static final int RES_l3;
    public static final int RES_l4;
    public static final int RES_l5;
    public static final int RES_l7;
    public static final int RES_l8;
    public static final int RES_l9;
    public static final int RES_m;
    public static final int RES_m0;
    public static final int RES_m4;
    public static final int RES_m5;
    public static final int RES_m6;
    public static final int RES_m8;
    public static final int RES_m9;
    public static final int RES_n;
    public static final int RES_n0;
    public static final int RES_n1;
    public static final int RES_n2;
    public static final int RES_n5;
    public static final int RES_n7;
    public static final int RES_n8;
    public static final int RES_n9;
    public static final int RES_o;
    public static final int RES_o0;
    public static final int RES_o2;
    public static final int RES_o4;
    public static final int RES_o5;
    public static final int RES_o7;
    public static final int RES_o8;
    public static final int RES_o9;
    public static final int RES_p;
    public static final int RES_p0;
    public static final int RES_p2;
    public static final int RES_p4;
    public static final int RES_p5;
    public static final int RES_p7;
    public static final int RES_p8;
    public static final int RES_p9;
    public static final int RES_q;
    public static final int RES_q0;
    public static final int RES_q1;
    public static final int RES_q4;
    public static final int RES_q6;
    public static final int RES_q7;
    public static final int RES_q8;
    public static final int RES_q9;
    public static final int RES_r;
    public static final int RES_r1;
    public static final int RES_r4;
    public static final int RES_r5;
    public static final int RES_r7;
    public static final int RES_r8;
    public static final int RES_r9;
    public static final int RES_s;
    public static final int RES_s0;
    public static final int RES_s1;
    public static final int RES_s3;
    public static final int RES_s5;
    public static final int RES_s7;
    public static final int RES_s8;
    public static final int RES_s9;
    public static final int RES_t;
    public static final int RES_t0;
    public static final int RES_t1;
    public static final int RES_t3;
    public static final int RES_t4;
    public static final int RES_t6;
    public static final int RES_t7;
    public static final int RES_t8;
    public static final int RES_t9;
    public static final int RES_u0;
    public static final int RES_u1;
    public static final int RES_u3;
    public static final int RES_u4;
    public static final int RES_u5;
    public static final int RES_u7;
    public static final int RES_u8;
    public static final int RES_u9;
    public static final int RES_v0;
    public static final int RES_v1;
    public static final int RES_v4;
    public static final int RES_v5;
    public static final int RES_v7;
    public static final int RES_v8;
    public static final int RES_v9;
    public static final int RES_w;
    public static final int RES_w0;
    public static final int RES_w1;
    public static final int RES_w4;
    public static final int RES_w7;
    public static final int RES_w8;
    public static final int RES_w9;
    public static final int RES_x;
    public static final int RES_x0;
    public static final int RES_x1;
    public static final int RES_x4;
    public static final int RES_x5;
    public static final int RES_x6;
    public static final int RES_x7;
    public static final int RES_x8;
    public static final int RES_x9;
    public static final int RES_y;
    public static final int RES_y0;
    public static final int RES_y1;
    public static final int RES_y4;
    public static final int RES_y5;
    public static final int RES_y6;
    public static final int RES_y7;
    public static final int RES_y8;
    public static final int RES_y9;
    public static final int RES_z0;
    public static final int RES_z1;
    public static final int RES_z4;
    public static final int RES_z5;
    public static final int RES_z6;
    public static final int RES_z7;
    public static final int RES_z8;
    /**
     * Array fields start here. Their names reuse letter and digit pairs seen among the scalars,
     * but the two sets differ: there is an array RES_ARR_h0 and no scalar of that suffix. No shown
     * code links an array to a scalar with a similar name, so no such match should be read from
     * the names alone.
     */
    public static final int[] RES_ARR_a;
    public static final int[] RES_ARR_b;
    public static final int[] RES_ARR_c;
    public static final int[] RES_ARR_d;
    public static final int[] RES_ARR_e;
    public static final int[] RES_ARR_f;
    public static final int[] RES_ARR_g;
    public static final int[] RES_ARR_h;
    public static final int[] RES_ARR_i;
    public static final int[] RES_ARR_j;
    public static final int[] RES_ARR_k;
    public static final int[] RES_ARR_u;
    public static final int[] RES_ARR_v;
    public static final int[] RES_ARR_z;
    public static final int[] RES_ARR_A;
    public static final int[] RES_ARR_B;
    public static final int[] RES_ARR_C;
    public static final int[] RES_ARR_D;
    public static final int[] RES_ARR_E;
    public static final int[] RES_ARR_F;
    public static final int[] RES_ARR_h0;
    public static final int[] RES_ARR_r0;
    public static final int[] RES_ARR_J0;
    public static final int[] RES_ARR_K0;
    public static final int[] RES_ARR_i1;
    public static final int[] RES_ARR_j1;
    public static final int[] RES_ARR_k1;
    public static final int[] RES_ARR_m1;
    public static final int[] RES_ARR_o1;
    public static final int[] RES_ARR_p1;
    public static final int[] RES_ARR_e2;
    public static final int[] RES_ARR_f2;
    public static final int[] RES_ARR_j2;
    public static final int[] RES_ARR_m2;
    public static final int[] RES_ARR_q2;
    public static final int[] RES_ARR_r2;
    public static final int[] RES_ARR_s2;
    public static final int[] RES_ARR_t2;
    public static final int[] RES_ARR_u2;
    public static final int[] RES_ARR_v2;
    public static final int[] RES_ARR_w2;
    public static final int[] RES_ARR_x2;
    public static final int[] RES_ARR_y2;
    public static final int[] RES_ARR_z2;
    public static final int[] RES_ARR_A2;
    public static final int[] RES_ARR_B2;
    public static final int[] RES_ARR_C2;
    public static final int[] RES_ARR_D2;
    public static final int[] RES_ARR_K2;
    public static final int[] RES_ARR_N2;
    public static final int[] RES_ARR_d3;
    public static final int[] RES_ARR_f3;
    public static final int[] RES_ARR_g3;
    public static final int[] RES_ARR_h3;
    public static final int[] RES_ARR_i3;
    public static final int[] RES_ARR_m3;
    public static final int[] RES_ARR_n3;
    public static final int[] RES_ARR_o3;
    public static final int[] RES_ARR_p3;
    public static final int[] RES_ARR_q3;
    public static final int[] RES_ARR_r3;
    public static final int[] RES_ARR_v3;
    public static final int[] RES_ARR_w3;
    public static final int[] RES_ARR_x3;
    public static final int[] RES_ARR_y3;
    public static final int[] RES_ARR_z3;
    public static final int[] RES_ARR_A3;
    public static final int[] RES_ARR_B3;
    public static final int[] RES_ARR_C3;
    public static final int[] RES_ARR_D3;
    public static final int[] RES_ARR_H3;
    public static final int[] RES_ARR_I3;
    public static final int[] RES_ARR_J3;
    public static final int[] RES_ARR_K3;
    public static final int[] RES_ARR_S3;
    public static final int[] RES_ARR_n4;
    public static final int[] RES_ARR_s4;
    public static final int[] RES_ARR_C4;
    public static final int[] RES_ARR_N4;
    public static final int[] RES_ARR_Y4;
    public static final int[] RES_ARR_j5;
    public static final int[] RES_ARR_k5;
    public static final int[] RES_ARR_q5;
    public static final int[] RES_ARR_t5;
    public static final int[] RES_ARR_w5;
    public static final int[] RES_ARR_E5;
    public static final int[] RES_ARR_I5;
    public static final int[] RES_ARR_M5;
    public static final int[] RES_ARR_N5;
    public static final int[] RES_ARR_T5;
    public static final int[] RES_ARR_U5;
    public static final int[] RES_ARR_V5;
    public static final int[] RES_ARR_W5;
    public static final int[] RES_ARR_X5;
    public static final int[] RES_ARR_Y5;
    public static final int[] RES_ARR_Z5;
    public static final int[] RES_ARR_a6;
    public static final int[] RES_ARR_b6;
    public static final int[] RES_ARR_c6;
    public static final int[] RES_ARR_d6;
    public static final int[] RES_ARR_e6;
    public static final int[] RES_ARR_f6;
    public static final int[] RES_ARR_g6;
    public static final int[] RES_ARR_h6;
    public static final int[] RES_ARR_i6;
    public static final int[] RES_ARR_j6;
    public static final int[] RES_ARR_k6;
    public static final int[] RES_ARR_l6;
    public static final int[] RES_ARR_n6;
    public static final int[] RES_ARR_o6;
    public static final int[] RES_ARR_p6;
    public static final int[] RES_ARR_r6;
    public static final int[] RES_ARR_s6;
    public static final int[] RES_ARR_u6;
    public static final int[] RES_ARR_v6;
    public static final int[] RES_ARR_w6;
    public static final int[] RES_ARR_H6;
    public static final int[] RES_ARR_I6;
    public static final int[] RES_ARR_O6;
    public static final int[] RES_ARR_P6;
    public static final int[] RES_ARR_Q6;
    public static final int[] RES_ARR_b7;
    public static final int[] RES_ARR_c7;
    public static final int[] RES_ARR_d7;
    public static final int[] RES_ARR_e7;
    public static final int[] RES_ARR_f7;
    public static final int[] RES_ARR_g7;
    public static final int[] RES_ARR_h7;
    public static final int[] RES_ARR_i7;
    public static final int[] RES_ARR_m7;
    public static final int[] RES_ARR_O7;
    public static final int[] RES_ARR_c8;
    public static final int[] RES_ARR_e8;
    public static final int[] RES_ARR_z9;
    public static final int[] RES_ARR_D9;
    public static final int[] RES_ARR_E9;
    public static final int[] RES_ARR_F9;
    public static final int[] RES_ARR_G9;
    public static final int[] RES_ARR_H9;
    public static final int[] RES_ARR_I9;
    public static final int[] RES_ARR_J9;
    public static final int[] RES_ARR_K9;
    public static final int[] RES_ARR_L9;

    // Attribute index constants and attribute id arrays, filled in once on class load.
    static {
        // Scalars are assigned first and arrays after, but no statement in this block reads
        // another field, so the order could change without effect. A later statement that reads a
        // field by its simple name must come after that field's assignment, since reading a blank
        // final before it is assigned does not compile. Many scalar values repeat, so a number on
        // its own does not tell which constant produced it.
        RES_A0 = 8;
        // RES_A1 starts a run that rises by one per letter: RES_B1 is 12, RES_C1 is 13, and so on
        // to RES_Z1 at 36. The run continues as RES_a2 at 37, then RES_b2 jumps to 39, so no name
        // in this run holds 38.
        RES_A1 = 11;
        RES_A4 = 9;
        // RES_A5 and RES_A6 share the value 3, just as RES_B5 and RES_B6 share 4 and RES_C5 and
        // RES_C6 share 5. A lookup keyed on the number alone cannot tell such names apart.
        RES_A5 = 3;
        RES_A6 = 3;
        RES_A7 = 13;
        // RES_A8 opens the longest rising run in the table. Each following capital letter adds
        // one, reaching RES_Z8 at 46, and the run goes on through the lower-case names ending in
        // 9, from RES_a9 at 47 to RES_o9 at 61.
        RES_A8 = 21;
        // RES_A9, RES_B9 and RES_C9 take 0, 1 and 2. They are the only upper-case names ending in
        // 9, so this short run stands apart from the lower-case names ending in 9, which begin at
        // 47.
        RES_A9 = 0;
        RES_B0 = 9;
        RES_B1 = 12;
        RES_B4 = 10;
        RES_B5 = 4;
        RES_B6 = 4;
        RES_B7 = 14;
        RES_B8 = 22;
        RES_B9 = 1;
        RES_C0 = 10;
        RES_C1 = 13;
        RES_C5 = 5;
        RES_C6 = 5;
        RES_C7 = 15;
        RES_C8 = 23;
        RES_C9 = 2;
        RES_D0 = 11;
        RES_D1 = 14;
        // RES_D4 falls back to 0 although RES_A4 and RES_B4 are 9 and 10. The names ending in 4
        // then rise again from RES_E4 at 1, and RES_O4 resets to 0 once more. Values follow
        // separate counts rather than the alphabet, so a name's place in this list does not
        // predict its value.
        RES_D4 = 0;
        RES_D5 = 6;
        RES_D6 = 6;
        RES_D7 = 16;
        RES_D8 = 24;
        RES_E0 = 12;
        RES_E1 = 15;
        RES_E2 = 0;
        RES_E3 = 0;
        RES_E4 = 1;
        RES_E6 = 7;
        RES_E7 = 17;
        RES_E8 = 25;
        RES_F0 = 13;
        RES_F1 = 16;
        RES_F2 = 2;
        RES_F3 = 1;
        RES_F4 = 2;
        RES_F5 = 0;
        RES_F6 = 8;
        RES_F7 = 18;
        RES_F8 = 26;
        // The upper-case names with no digit count up by one from RES_G at 0 to RES_Z at 19. The
        // same count carries on into the lower-case names RES_a0 through RES_g0 further down.
        RES_G = 0;
        RES_G0 = 14;
        RES_G1 = 17;
        RES_G2 = 3;
        RES_G3 = 2;
        RES_G4 = 3;
        RES_G5 = 1;
        RES_G6 = 9;
        RES_G7 = 19;
        RES_G8 = 27;
        RES_H = 1;
        RES_H0 = 15;
        RES_H1 = 18;
        RES_H2 = 4;
        RES_H4 = 4;
        RES_H5 = 2;
        RES_H7 = 20;
        RES_H8 = 28;
        RES_I = 2;
        RES_I0 = 16;
        RES_I1 = 19;
        RES_I2 = 5;
        RES_I4 = 5;
        RES_I7 = 21;
        RES_I8 = 29;
        RES_J = 3;
        RES_J1 = 20;
        RES_J2 = 6;
        RES_J4 = 6;
        RES_J5 = 0;
        RES_J6 = 2;
        RES_J7 = 22;
        RES_J8 = 30;
        RES_K = 4;
        RES_K1 = 21;
        RES_K4 = 7;
        RES_K5 = 1;
        RES_K6 = 3;
        RES_K7 = 23;
        RES_K8 = 31;
        RES_L = 5;
        // RES_L0 restarts at 0, and the names ending in 0 count up from here: RES_M0 is 1, RES_N0
        // is 2, and so on to RES_Z0 at 14, continuing as RES_a1 at 15. This count is separate from
        // the one that gives RES_A0 through RES_I0 the values 8 to 16.
        RES_L0 = 0;
        RES_L1 = 22;
        RES_L2 = 0;
        RES_L3 = 0;
        RES_L4 = 8;
        RES_L5 = 2;
        RES_L6 = 4;
        RES_L7 = 24;
        RES_L8 = 32;
        RES_M = 6;
        RES_M0 = 1;
        RES_M1 = 23;
        RES_M2 = 1;
        RES_M3 = 1;
        RES_M4 = 9;
        RES_M6 = 5;
        RES_M7 = 25;
        RES_M8 = 33;
        RES_N = 7;
        RES_N0 = 2;
        RES_N1 = 24;
        RES_N3 = 2;
        RES_N6 = 6;
        RES_N7 = 26;
        RES_N8 = 34;
        RES_O = 8;
        RES_O0 = 3;
        RES_O1 = 25;
        // RES_O2, RES_O4 and RES_O5 are all 0, and each starts a count that climbs through the
        // following letters. For example, RES_P5 is 1 and RES_Q5 is 2, so three names in one
        // letter group share the same value.
        RES_O2 = 0;
        RES_O3 = 3;
        RES_O4 = 0;
        RES_O5 = 0;
        RES_O8 = 35;
        RES_P = 9;
        RES_P0 = 4;
        RES_P1 = 26;
        RES_P2 = 1;
        RES_P3 = 4;
        RES_P4 = 1;
        RES_P5 = 1;
        RES_P7 = 0;
        RES_P8 = 36;
        RES_Q = 10;
        RES_Q0 = 5;
        RES_Q1 = 27;
        RES_Q2 = 2;
        RES_Q3 = 5;
        RES_Q4 = 2;
        RES_Q5 = 2;
        RES_Q7 = 1;
        RES_Q8 = 37;
        RES_R = 11;
        RES_R0 = 6;
        RES_R1 = 28;
        RES_R2 = 3;
        RES_R3 = 6;
        RES_R4 = 3;
        RES_R5 = 3;
        RES_R6 = 0;
        RES_R7 = 2;
        RES_R8 = 38;
        RES_S = 12;
        RES_S0 = 7;
        RES_S1 = 29;
        RES_S2 = 4;
        RES_S4 = 4;
        RES_S5 = 4;
        RES_S6 = 1;
        RES_S7 = 3;
        RES_S8 = 39;
        RES_T = 13;
        RES_T0 = 8;
        RES_T1 = 30;
        RES_T2 = 5;
        RES_T3 = 0;
        RES_T4 = 5;
        RES_T6 = 2;
        RES_T7 = 4;
        RES_T8 = 40;
        RES_U = 14;
        RES_U0 = 9;
        RES_U1 = 31;
        RES_U2 = 6;
        RES_U3 = 1;
        RES_U4 = 6;
        RES_U6 = 3;
        RES_U7 = 5;
        RES_U8 = 41;
        RES_V = 15;
        RES_V0 = 10;
        RES_V1 = 32;
        RES_V2 = 7;
        RES_V3 = 2;
        RES_V4 = 7;
        RES_V6 = 4;
        RES_V7 = 6;
        RES_V8 = 42;
        RES_W = 16;
        RES_W0 = 11;
        RES_W1 = 33;
        RES_W2 = 8;
        RES_W3 = 3;
        RES_W4 = 11;
        RES_W6 = 5;
        RES_W7 = 7;
        RES_W8 = 43;
        RES_X = 17;
        RES_X0 = 12;
        RES_X1 = 34;
        RES_X2 = 9;
        RES_X3 = 4;
        RES_X4 = 12;
        RES_X6 = 6;
        RES_X7 = 8;
        RES_X8 = 44;
        RES_Y = 18;
        RES_Y0 = 13;
        RES_Y1 = 35;
        RES_Y2 = 10;
        RES_Y3 = 5;
        RES_Y6 = 7;
        RES_Y7 = 9;
        RES_Y8 = 45;
        RES_Z = 19;
        RES_Z0 = 14;
        RES_Z1 = 36;
        RES_Z2 = 11;
        RES_Z3 = 6;
        RES_Z4 = 0;
        RES_Z6 = 8;
        RES_Z7 = 10;
        RES_Z8 = 46;
        // RES_a0 continues from RES_Z at 19, giving 20, and RES_b0 to RES_g0 follow as 21 to 26.
        // RES_i0 starts a different count at 1, so the lower-case names ending in 0 do not form
        // one unbroken sequence.
        RES_a0 = 20;
        RES_a1 = 15;
        RES_a2 = 37;
        RES_a3 = 12;
        RES_a4 = 7;
        RES_a5 = 1;
        RES_a7 = 9;
        RES_a8 = 12;
        RES_a9 = 47;
        RES_b0 = 21;
        RES_b1 = 16;
        RES_b2 = 39;
        RES_b3 = 15;
        RES_b4 = 8;
        RES_b5 = 2;
        RES_b8 = 14;
        RES_b9 = 48;
        RES_c0 = 22;
        RES_c1 = 17;
        RES_c2 = 40;
        RES_c3 = 16;
        RES_c4 = 9;
        RES_c5 = 3;
        RES_c9 = 49;
        RES_d0 = 23;
        RES_d1 = 18;
        RES_d2 = 41;
        RES_d4 = 10;
        RES_d5 = 4;
        RES_d8 = 0;
        RES_d9 = 50;
        RES_e0 = 24;
        RES_e1 = 19;
        RES_e3 = 0;
        RES_e4 = 11;
        RES_e5 = 6;
        RES_e9 = 51;
        RES_f0 = 25;
        RES_f1 = 20;
        RES_f4 = 12;
        RES_f5 = 7;
        RES_f8 = 0;
        RES_f9 = 52;
        RES_g0 = 26;
        RES_g1 = 21;
        RES_g2 = 0;
        RES_g4 = 13;
        RES_g5 = 8;
        RES_g8 = 1;
        RES_g9 = 53;
        // RES_h1 is 23 while RES_g1 is 21, so the run of lower-case names ending in 1 skips 22 at
        // this step. The next lower-case scalar ending in 1, RES_l1, belongs to another count and
        // is 3.
        RES_h1 = 23;
        RES_h2 = 1;
        RES_h4 = 14;
        RES_h5 = 9;
        RES_h8 = 2;
        RES_h9 = 54;
        RES_i0 = 1;
        RES_i2 = 2;
        RES_i4 = 15;
        RES_i5 = 10;
        RES_i8 = 3;
        RES_i9 = 55;
        RES_j0 = 2;
        RES_j3 = 0;
        RES_j4 = 16;
        RES_j7 = 0;
        RES_j8 = 4;
        RES_j9 = 56;
        RES_k0 = 3;
        RES_k2 = 0;
        RES_k3 = 1;
        // RES_k4 is 19, right after RES_j4 at 16, so the lower-case names ending in 4 skip 17 and
        // 18 here. They then go on by one to RES_l4 at 20 and RES_m4 at 21.
        RES_k4 = 19;
        RES_k7 = 1;
        RES_k8 = 5;
        RES_k9 = 57;
        // The lower-case names with no digit count from RES_l at 0 to RES_t at 8, then restart
        // with RES_w, RES_x and RES_y at 0, 1 and 2. No digit-free scalar exists for u or v, so
        // the restart is not a gap in one sequence.
        RES_l = 0;
        RES_l0 = 4;
        RES_l1 = 3;
        RES_l2 = 1;
        RES_l3 = 2;
        RES_l4 = 20;
        RES_l5 = 0;
        RES_l7 = 2;
        RES_l8 = 6;
        RES_l9 = 58;
        RES_m = 1;
        RES_m0 = 5;
        RES_m4 = 21;
        RES_m5 = 1;
        RES_m6 = 0;
        RES_m8 = 7;
        RES_m9 = 59;
        RES_n = 2;
        RES_n0 = 6;
        RES_n1 = 0;
        RES_n2 = 0;
        RES_n5 = 2;
        RES_n7 = 0;
        RES_n8 = 8;
        RES_n9 = 60;
        RES_o = 3;
        RES_o0 = 7;
        RES_o2 = 1;
        RES_o4 = 0;
        RES_o5 = 3;
        RES_o7 = 1;
        RES_o8 = 9;
        RES_o9 = 61;
        RES_p = 4;
        RES_p0 = 8;
        RES_p2 = 2;
        RES_p4 = 1;
        RES_p5 = 4;
        RES_p7 = 2;
        RES_p8 = 10;
        // RES_p9 is 64, though RES_o9 just before it is 61, so the long run that began at RES_A8
        // skips 62 and 63 here. It then resumes by one up to RES_y9 at 73, the largest scalar
        // value in the table.
        RES_p9 = 64;
        RES_q = 5;
        RES_q0 = 9;
        RES_q1 = 0;
        RES_q4 = 2;
        RES_q6 = 0;
        RES_q7 = 3;
        RES_q8 = 11;
        RES_q9 = 65;
        RES_r = 6;
        RES_r1 = 1;
        RES_r4 = 3;
        RES_r5 = 0;
        RES_r7 = 4;
        RES_r8 = 12;
        RES_r9 = 66;
        RES_s = 7;
        RES_s0 = 0;
        RES_s1 = 3;
        RES_s3 = 3;
        RES_s5 = 1;
        RES_s7 = 5;
        RES_s8 = 13;
        RES_s9 = 67;
        RES_t = 8;
        RES_t0 = 1;
        RES_t1 = 4;
        RES_t3 = 4;
        RES_t4 = 1;
        RES_t6 = 0;
        RES_t7 = 6;
        RES_t8 = 14;
        RES_t9 = 68;
        RES_u0 = 2;
        RES_u1 = 5;
        RES_u3 = 5;
        RES_u4 = 2;
        RES_u5 = 0;
        RES_u7 = 7;
        RES_u8 = 15;
        RES_u9 = 69;
        RES_v0 = 3;
        RES_v1 = 6;
        RES_v4 = 3;
        RES_v5 = 1;
        RES_v7 = 8;
        RES_v8 = 16;
        RES_v9 = 70;
        RES_w = 0;
        RES_w0 = 4;
        RES_w1 = 7;
        RES_w4 = 4;
        RES_w7 = 9;
        RES_w8 = 17;
        RES_w9 = 71;
        RES_x = 1;
        RES_x0 = 5;
        RES_x1 = 8;
        RES_x4 = 5;
        RES_x5 = 0;
        RES_x6 = 0;
        RES_x7 = 10;
        RES_x8 = 18;
        RES_x9 = 72;
        RES_y = 2;
        RES_y0 = 6;
        RES_y1 = 9;
        RES_y4 = 7;
        RES_y5 = 1;
        RES_y6 = 1;
        RES_y7 = 11;
        RES_y8 = 19;
        RES_y9 = 73;
        RES_z0 = 7;
        RES_z1 = 10;
        RES_z4 = 8;
        RES_z5 = 2;
        RES_z6 = 2;
        RES_z7 = 12;
        RES_z8 = 20;
        // RES_ARR_a has 29 elements, so its valid indices run from 0 to 28 and index 29 throws
        // ArrayIndexOutOfBoundsException. Its values rise from first to last. Several of them
        // recur in other arrays, for example 2130969019, which also sits in RES_ARR_k and is the
        // only value of RES_ARR_C2.
        RES_ARR_a = new int[]{2130968655, 2130968662, 2130968663, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915,
                2130968916, 2130968957, 2130968984, 2130968985, 2130969019, 2130969146, 2130969154, 2130969160,
                2130969161, 2130969165, 2130969186, 2130969211, 2130969344, 2130969599, 2130969655, 2130969674,
                2130969675, 2130969810, 2130969814, 2130969957, 2130969971};
        // RES_ARR_b and RES_ARR_c hold one value each, so only index 0 is valid. 16842931 is also
        // the first element of RES_ARR_z2, RES_ARR_C3 and RES_ARR_f6. 16843071 is the first
        // element of RES_ARR_k1 and appears inside several larger arrays.
        RES_ARR_b = new int[]{16842931};
        RES_ARR_c = new int[]{16843071};
        // A zero-length array: a loop over it runs no iterations and reading any index throws.
        // RES_ARR_z below is also empty, but each new int[0] creates its own object. The two
        // fields therefore compare unequal with ==, while Arrays.equals reports them equal.
        RES_ARR_d = new int[0];
        // Five of the six values in RES_ARR_e also appear in RES_ARR_a, in the same relative
        // order; 2130968818, at index 2 here, is the exception. Indices do not carry across
        // arrays: 2130969146 is at index 3 in RES_ARR_e but at index 13 in RES_ARR_a.
        RES_ARR_e = new int[]{2130968655, 2130968662, 2130968818, 2130969146, 2130969814, 2130969971};
        RES_ARR_f = new int[]{2130969050, 2130969193};
        // RES_ARR_g has eight elements, one small value first and seven large ones after. Its
        // first value, 16842994, also appears in RES_ARR_i7 at index 1 and in RES_ARR_L9 at index
        // 1.
        RES_ARR_g = new int[]{16842994, 2130968730, 2130968733, 2130969333, 2130969334, 2130969595, 2130969749, 2130969757};
        // RES_ARR_h holds the same six values, in the same order, as RES_ARR_d7 further down. They
        // are separate array objects, so a write through one field is not seen through the other,
        // and == between them is false.
        RES_ARR_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // RES_ARR_i ends with 16843161, which is also the first element of RES_ARR_j and the only
        // element of RES_ARR_e7. That one value therefore sits at index 1, 0 and 0 in the three
        // arrays.
        RES_ARR_i = new int[]{16842960, 16843161};
        RES_ARR_j = new int[]{16843161, 16843849, 16843850, 16843851};
        // RES_ARR_k has nine elements: the first three are below 17,000,000 and the last six above
        // 2,130,000,000. Because the values rise, the smaller ones come first, as they also do in
        // RES_ARR_D, RES_ARR_E and RES_ARR_p1.
        RES_ARR_k = new int[]{16842964, 16843919, 16844096, 2130969019, 2130969051, 2130969322, 2130969323, 2130969324,
                2130969800};
        RES_ARR_u = new int[]{2130969791, 2130969792, 2130969796, 2130969797};
        RES_ARR_v = new int[]{2130969318, 2130969319, 2130969320};
        RES_ARR_z = new int[0];
        RES_ARR_A = new int[]{16843033, 2130969780, 2130969954, 2130969955};
        RES_ARR_B = new int[]{16843074, 2130969948, 2130969949, 2130969950};
        // RES_ARR_C holds seven values, all below 17,000,000. RES_ARR_D below shares its first
        // value, 16842804, and follows it with 21 larger values, for 22 elements in all. That same
        // first value also opens RES_ARR_p1, RES_ARR_u6, RES_ARR_v6, RES_ARR_z9, RES_ARR_E9 and
        // RES_ARR_I5.
        RES_ARR_C = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        RES_ARR_D = new int[]{16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968997, 2130968998,
                2130968999, 2130969000, 2130969002, 2130969003, 2130969004, 2130969005, 2130969023, 2130969085,
                2130969121, 2130969130, 2130969240, 2130969326, 2130969863, 2130969918};
        // RES_ARR_E holds 127 values, so its indices run from 0 to 126. From 2130968578 to
        // 2130968590 the values are consecutive, then 2130968591 is skipped and the list resumes
        // at 2130968592. The skipped value does appear in RES_ARR_U5.
        RES_ARR_E = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
                2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
                2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
                2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
                2130968609, 2130968610, 2130968616, 2130968620, 2130968621, 2130968622, 2130968623, 2130968646,
                2130968703, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968735, 2130968736,
                2130968764, 2130968775, 2130968831, 2130968832, 2130968833, 2130968835, 2130968836, 2130968837,
                2130968838, 2130968863, 2130968865, 2130968887, 2130968926, 2130968975, 2130968980, 2130968981,
                2130968987, 2130968992, 2130969010, 2130969011, 2130969015, 2130969016, 2130969018, 2130969160,
                2130969179, 2130969329, 2130969330, 2130969331, 2130969332, 2130969335, 2130969336, 2130969337,
                2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969630, 2130969631,
                2130969632, 2130969654, 2130969656, 2130969682, 2130969684, 2130969685, 2130969686, 2130969714,
                2130969719, 2130969721, 2130969722, 2130969768, 2130969769, 2130969826, 2130969886, 2130969888,
                2130969889, 2130969890, 2130969892, 2130969893, 2130969894, 2130969895, 2130969906, 2130969907,
                2130969974, 2130969975, 2130969977, 2130969978, 2130970019, 2130970034, 2130970035, 2130970036,
                2130970037, 2130970038, 2130970039, 2130970040, 2130970041, 2130970042, 2130970043};
        // RES_ARR_F has 27 elements, and every one is above 2,130,000,000, so unlike RES_ARR_E it
        // has no small leading values.
        RES_ARR_F = new int[]{2130968644, 2130968656, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968672,
                2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680,
                2130968681, 2130968682, 2130969162, 2130969163, 2130969239, 2130969525, 2130969529, 2130969606,
                2130969608, 2130970017, 2130970018};
        RES_ARR_h0 = new int[]{16843065, 2130969151, 2130969187, 2130969192, 2130969539, 2130969740, 2130969742, 2130969986,
                2130969989, 2130969996};
        RES_ARR_r0 = new int[]{2130968618, 2130968664, 2130969019, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073,
                2130969074, 2130969075, 2130969155, 2130969534, 2130969598, 2130969622, 2130969624, 2130969625,
                2130969696};
        RES_ARR_J0 = new int[]{16843072, 2130968901, 2130969205, 2130969726, 2130969734};
        // RES_ARR_K0 has 24 elements, starting with three small ones. It contains seven of
        // RES_ARR_r3's eight values in the same order: 2130969472 to 2130969474 and 2130969622,
        // 2130969624, 2130969625, 2130969629. Only 2130969627 is absent, so the two arrays'
        // indices cannot be matched one for one.
        RES_ARR_K0 = new int[]{16843039, 16843040, 16843840, 2130968664, 2130968689, 2130968690, 2130968691, 2130968692,
                2130968693, 2130968695, 2130968696, 2130968697, 2130968698, 2130969140, 2130969472, 2130969473,
                2130969474, 2130969622, 2130969624, 2130969625, 2130969629, 2130969726, 2130969734, 2130969739};
        // RES_ARR_i1 holds a single value, so its only valid index is 0.
        RES_ARR_i1 = new int[]{2130968628};
        RES_ARR_j1 = new int[]{2130969681, 2130969737};
        RES_ARR_k1 = new int[]{16843071, 16843072, 2130968739, 2130968740, 2130968741, 2130968743, 2130968744, 2130968745,
                2130968917, 2130968918, 2130968920, 2130968921, 2130968923};
        RES_ARR_m1 = new int[]{2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754,
                2130968755, 2130968756, 2130968757};
        RES_ARR_o1 = new int[]{16843016, 2130968761, 2130968762, 2130968763};
        // RES_ARR_p1 has 42 elements, indices 0 to 41. The pair 2130969726 and 2130969734, which
        // is the whole of RES_ARR_t5, sits here at indices 37 and 38. Counted from the start: nine
        // values on the first row and eight on each of the next three rows give 33, and four more
        // reach 2130969726 at index 37.
        RES_ARR_p1 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968767, 2130968768,
                2130968772, 2130968773, 2130968776, 2130968777, 2130968778, 2130968780, 2130968781, 2130968782,
                2130968783, 2130968784, 2130968785, 2130968786, 2130968791, 2130968792, 2130968793, 2130968795,
                2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130969037,
                2130969152, 2130969166, 2130969171, 2130969698, 2130969726, 2130969734, 2130969745, 2130969908,
                2130969923};
        RES_ARR_e2 = new int[]{2130968766, 2130968787, 2130968788, 2130968789, 2130969723, 2130969758, 2130969760};
        RES_ARR_f2 = new int[]{2130969188, 2130969190, 2130969191};
        RES_ARR_j2 = new int[]{2130968807, 2130968810};
        // RES_ARR_m2 contains 2130969503 at index 1, and that value is the only element of
        // RES_ARR_l6.
        RES_ARR_m2 = new int[]{2130968808, 2130969503, 2130969724};
        RES_ARR_q2 = new int[]{2130968822, 2130968823, 2130968824, 2130968924, 2130969053, 2130969054, 2130969055, 2130969056,
                2130969057, 2130969058, 2130969059, 2130969060, 2130969068, 2130969132, 2130969528, 2130969708,
                2130969710, 2130969801, 2130969957, 2130969959, 2130969960, 2130969967, 2130969970, 2130969973};
        RES_ARR_r2 = new int[]{2130969249, 2130969250};
        RES_ARR_s2 = new int[]{16843173, 16843551, 16844359, 2130968629, 2130969235};
        RES_ARR_t2 = new int[]{16843015, 2130968727, 2130968737, 2130968738};
        // RES_ARR_u2 holds 124 values, indices 0 to 123, and its contents overlap heavily with
        // RES_ARR_v2, RES_ARR_x2 and RES_ARR_A3. The overlap is not position for position: the
        // shared value 16843551 is at index 13 here but at index 15 in RES_ARR_x2.
        RES_ARR_u2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968636,
                2130968684, 2130968685, 2130968686, 2130968759, 2130968906, 2130968907, 2130968996, 2130969101,
                2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
                2130969110, 2130969111, 2130969112, 2130969113, 2130969115, 2130969116, 2130969117, 2130969118,
                2130969119, 2130969142, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
                2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
                2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
                2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
                2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
                2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
                2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
                2130969309, 2130969313, 2130969321, 2130969589, 2130969590, 2130969638, 2130969646, 2130969652,
                2130969676, 2130969677, 2130969678, 2130969999, 2130970001, 2130970003, 2130970024};
        // RES_ARR_v2 contains 2130969314, between 2130969313 and 2130969321, and RES_ARR_u2 does
        // not contain that value. A search in one of these arrays for a value found in the other
        // can therefore fail.
        RES_ARR_v2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968684, 2130968685, 2130968686,
                2130968759, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968903, 2130968906,
                2130968907, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
                2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969115, 2130969116,
                2130969117, 2130969118, 2130969119, 2130969142, 2130969243, 2130969254, 2130969255, 2130969256,
                2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
                2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
                2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
                2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
                2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
                2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
                2130969306, 2130969307, 2130969308, 2130969309, 2130969313, 2130969314, 2130969321};
        RES_ARR_w2 = new int[]{2130968909, 2130969651};
        // RES_ARR_x2 matches RES_ARR_u2 for its first 13 values, then inserts 16843189 and
        // 16843190, pushing later values two places back. Further on it leaves out 2130969272 and
        // 2130969295, which RES_ARR_u2 contains, so the offset between the two arrays changes
        // along their length.
        RES_ARR_x2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968633, 2130968636, 2130968684, 2130968685, 2130968686, 2130968759, 2130968902, 2130968906,
                2130968907, 2130968974, 2130968996, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105,
                2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
                2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969142, 2130969254, 2130969255,
                2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
                2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
                2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
                2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
                2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969296, 2130969297,
                2130969298, 2130969299, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306,
                2130969307, 2130969308, 2130969309, 2130969313, 2130969321, 2130969589, 2130969590, 2130969638,
                2130969646, 2130969652, 2130969678, 2130970001, 2130970003};
        RES_ARR_y2 = new int[]{2130969234, 2130969799};
        RES_ARR_z2 = new int[]{16842931, 2130969246, 2130969247, 2130969248, 2130969300, 2130969311, 2130969312};
        RES_ARR_A2 = new int[]{2130968643, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968958,
                2130968959, 2130968960, 2130969536};
        RES_ARR_B2 = new int[]{2130968641, 2130968642, 2130968683, 2130968830, 2130969001, 2130969139, 2130969767, 2130969929};
        RES_ARR_C2 = new int[]{2130969019};
        RES_ARR_D2 = new int[]{2130968821, 2130969019, 2130969061, 2130969062, 2130969152, 2130969745, 2130969750};
        RES_ARR_K2 = new int[]{2130968687, 2130968688};
        RES_ARR_N2 = new int[]{16842766, 2130968664, 2130968665, 2130968702, 2130969019, 2130969037, 2130969076, 2130969077,
                2130969152, 2130969164, 2130969527, 2130969672, 2130969698, 2130969726, 2130969734, 2130969745,
                2130970011};
        // RES_ARR_d3 holds only 2130968687, which is also element 0 of RES_ARR_K2; the two arrays
        // are distinct objects.
        RES_ARR_d3 = new int[]{2130968687};
        RES_ARR_f3 = new int[]{2130969222, 2130969327};
        RES_ARR_g3 = new int[]{2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128};
        RES_ARR_h3 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969120, 2130969129, 2130969130, 2130969131,
                2130970008};
        RES_ARR_i3 = new int[]{16843017, 16843264, 2130969134};
        // RES_ARR_m3 has three values and RES_ARR_n3 has the same first and last values without
        // the middle one, 16842960. So 16842961 is at index 2 in RES_ARR_m3 but at index 1 in
        // RES_ARR_n3.
        RES_ARR_m3 = new int[]{16842755, 16842960, 16842961};
        RES_ARR_n3 = new int[]{16842755, 16842961};
        // RES_ARR_o3 has 12 elements, all below 17,000,000, and none of the larger values found in
        // most other arrays.
        RES_ARR_o3 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        RES_ARR_p3 = new int[]{16843173, 16844052};
        RES_ARR_q3 = new int[]{2130968631, 2130968699, 2130968721, 2130968925, 2130968946, 2130969180, 2130969181, 2130969182,
                2130969183, 2130969620, 2130969700, 2130969701, 2130969704, 2130970026};
        RES_ARR_r3 = new int[]{2130969472, 2130969473, 2130969474, 2130969622, 2130969624, 2130969625, 2130969627, 2130969629};
        // RES_ARR_v3 has 19 elements. RES_ARR_F9 further down repeats RES_ARR_v3's elements from
        // index 1 through 11, shifted one place, so RES_ARR_F9[0] is 16843552, which equals
        // RES_ARR_v3[1].
        RES_ARR_v3 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968950, 2130969136, 2130969589, 2130969591, 2130969999, 2130970001,
                2130970003};
        // RES_ARR_w3 and RES_ARR_y3 each have 21 elements and agree on their first 16. Their last
        // five differ by one step: RES_ARR_w3 ends with 2130970028 to 2130970032, and RES_ARR_y3
        // with 2130970027 to 2130970031.
        RES_ARR_w3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968950, 2130969136, 2130969589, 2130969591, 2130970001, 2130970003, 2130970028,
                2130970029, 2130970030, 2130970031, 2130970032};
        RES_ARR_x3 = new int[]{2130968950, 2130968996, 2130969136, 2130969232, 2130969591, 2130969638, 2130969640, 2130969641,
                2130969642, 2130969643, 2130969761, 2130970001};
        RES_ARR_y3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968950, 2130969136, 2130969589, 2130969591, 2130970001, 2130970003, 2130970027,
                2130970028, 2130970029, 2130970030, 2130970031};
        RES_ARR_z3 = new int[]{2130969136, 2130969591, 2130969592, 2130969593, 2130969609, 2130969611, 2130969612, 2130970005,
                2130970006, 2130970007, 2130970021, 2130970022, 2130970023};
        // RES_ARR_A3 goes from 2130969287 straight to 2130969289, leaving out 2130969288.
        // RES_ARR_u2 and RES_ARR_k6 both contain that value.
        RES_ARR_A3 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968684, 2130968685, 2130968686, 2130968759, 2130968906, 2130968907, 2130969142, 2130969254,
                2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
                2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
                2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
                2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286,
                2130969287, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
                2130969296, 2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969303, 2130969304,
                2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969313, 2130969321, 2130969526,
                2130969531, 2130969538, 2130969542};
        RES_ARR_B3 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968985, 2130968990, 2130969532, 2130969743};
        RES_ARR_C3 = new int[]{16842931, 16842996, 16842997, 16843137};
        RES_ARR_D3 = new int[]{2130969185, 2130969189, 2130969995};
        RES_ARR_H3 = new int[]{16843436, 16843437};
        RES_ARR_I3 = new int[]{2130968657, 2130968658, 2130968659, 2130968660, 2130968664};
        RES_ARR_J3 = new int[]{2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480};
        RES_ARR_K3 = new int[]{16843296, 16843916, 2130969009, 2130969753, 2130969754, 2130969755, 2130969756};
        RES_ARR_S3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968664, 2130968665, 2130968934,
                2130969019, 2130969165, 2130969167, 2130969168, 2130969169, 2130969172, 2130969173, 2130969698,
                2130969726, 2130969734, 2130969802, 2130969803, 2130969972};
        RES_ARR_n4 = new int[]{16842766, 2130968765, 2130969723, 2130969760};
        RES_ARR_s4 = new int[]{16843277, 2130968664, 2130968961, 2130968962, 2130968963, 2130968964, 2130969605, 2130969683,
                2130970044, 2130970045, 2130970046};
        // RES_ARR_C4 begins with 16843191 to 16843194, the same four values RES_ARR_S3 holds at
        // indices 1 to 4. An index from one array must be shifted by one before it is used in the
        // other.
        RES_ARR_C4 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969203, 2130969215, 2130969216, 2130969223,
                2130969224, 2130969229};
        RES_ARR_N4 = new int[]{16843237, 2130968742, 2130968767, 2130968769, 2130968770, 2130968771, 2130968772, 2130969698,
                2130969726, 2130969734, 2130969793, 2130969802, 2130969803};
        RES_ARR_Y4 = new int[]{16843015, 2130968727, 2130968729, 2130968731, 2130968732, 2130968737, 2130968758, 2130968774,
                2130969040, 2130969047, 2130970014};
        RES_ARR_j5 = new int[]{2130969794, 2130969795};
        RES_ARR_k5 = new int[]{2130968986, 2130968988, 2130968989, 2130968991, 2130969241};
        RES_ARR_q5 = new int[]{2130968737, 2130970014};
        // RES_ARR_t5 is the pair 2130969726 and 2130969734. The same pair, adjacent and in this
        // order, occurs in RES_ARR_J0, RES_ARR_K0, RES_ARR_p1, RES_ARR_N2, RES_ARR_S3, RES_ARR_N4,
        // RES_ARR_e6, RES_ARR_f6, RES_ARR_H6, RES_ARR_I6, RES_ARR_Q6 and RES_ARR_e8, each time at
        // a different index.
        RES_ARR_t5 = new int[]{2130969726, 2130969734};
        RES_ARR_w5 = new int[]{2130969933, 2130969934, 2130969935, 2130969936, 2130969990, 2130969991, 2130969992};
        // RES_ARR_E5 and RES_ARR_I5 differ only at index 0 and share 16844159 and 2130969326 at
        // indices 1 and 2. A check of element 0 alone is enough to tell them apart.
        RES_ARR_E5 = new int[]{16843958, 16844159, 2130969326};
        RES_ARR_I5 = new int[]{16842804, 16844159, 2130969326};
        RES_ARR_M5 = new int[]{2130968664, 2130968809, 2130969233};
        RES_ARR_N5 = new int[]{2130969345, 2130969347, 2130969598, 2130969811, 2130969958};
        // RES_ARR_T5 has six values. RES_ARR_U5 contains the first five of them but not the last,
        // 16843232, so RES_ARR_U5 is not a superset of RES_ARR_T5.
        RES_ARR_T5 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        RES_ARR_U5 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968630, 2130968910,
                2130969172, 2130969173, 2130969607, 2130969741, 2130969980};
        RES_ARR_V5 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969671, 2130969804};
        RES_ARR_W5 = new int[]{2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548};
        RES_ARR_X5 = new int[]{2130968633, 2130968636, 2130968996, 2130969588, 2130969590, 2130969638, 2130969676, 2130969677,
                2130969678, 2130970001};
        RES_ARR_Y5 = new int[]{2130969610, 2130969613};
        RES_ARR_Z5 = new int[]{2130968639, 2130968947, 2130969243, 2130969549, 2130969589, 2130969746};
        RES_ARR_a6 = new int[]{2130968965, 2130969244};
        RES_ARR_b6 = new int[]{2130969860, 2130969861, 2130969862};
        RES_ARR_c6 = new int[]{16843093, 16843097, 16843173, 2130969471, 2130969726};
        RES_ARR_d6 = new int[]{2130968614, 2130968664, 2130969019, 2130969201, 2130969202, 2130969207, 2130969208, 2130969212,
                2130969213, 2130969214, 2130969226, 2130969227, 2130969228, 2130969229, 2130969238, 2130969533};
        RES_ARR_e6 = new int[]{2130969145, 2130969210, 2130969535, 2130969622, 2130969627, 2130969629, 2130969726, 2130969734};
        RES_ARR_f6 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968705, 2130968988, 2130968989, 2130969007,
                2130969019, 2130969145, 2130969202, 2130969204, 2130969206, 2130969207, 2130969208, 2130969209,
                2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221,
                2130969225, 2130969227, 2130969229, 2130969230, 2130969533, 2130969726, 2130969734, 2130969805,
                2130969806, 2130969807, 2130969808, 2130969981};
        RES_ARR_g6 = new int[]{2130968806, 2130969859};
        RES_ARR_h6 = new int[]{2130968645, 2130968993, 2130968994, 2130968995, 2130969325, 2130969522, 2130969530, 2130969594,
                2130969603, 2130969615, 2130969699, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779,
                2130969982, 2130969983, 2130969984};
        RES_ARR_i6 = new int[]{16843126, 16843465, 2130969619};
        // RES_ARR_j6 is another single-element array; only index 0 is valid.
        RES_ARR_j6 = new int[]{2130969790};
        RES_ARR_k6 = new int[]{16842972, 16843551, 2130969288, 2130969589, 2130970024};
        RES_ARR_l6 = new int[]{2130969503};
        RES_ARR_n6 = new int[]{2130969540, 2130970016};
        RES_ARR_o6 = new int[]{2130969621, 2130969628};
        RES_ARR_p6 = new int[]{16842948, 16842987, 16842993, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082,
                2130969245, 2130969697, 2130969766, 2130969781};
        RES_ARR_r6 = new int[]{2130969195};
        RES_ARR_s6 = new int[]{2130968694};
        RES_ARR_u6 = new int[]{16842804, 16843087, 16843088, 2130968664, 2130968966, 2130968968, 2130969019, 2130969133,
                2130969153, 2130969598, 2130969802, 2130969803, 2130969956};
        RES_ARR_v6 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968634, 2130968635,
                2130968647, 2130968654, 2130968664, 2130968811, 2130968894, 2130968967, 2130969141, 2130969145,
                2130969153, 2130969174, 2130969242, 2130969679, 2130969680, 2130969711, 2130969712, 2130969713,
                2130969809, 2130969818, 2130970013, 2130970025};
        RES_ARR_w6 = new int[]{2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968935, 2130968936, 2130968937,
                2130968938, 2130968939};
        RES_ARR_H6 = new int[]{2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130969726,
                2130969734, 2130969802, 2130969803};
        RES_ARR_I6 = new int[]{16843039, 16843040, 16843840, 2130968664, 2130968689, 2130968928, 2130969726, 2130969734};
        // RES_ARR_O6 has 30 elements, five small ones first. It ends with 2130969995, which is
        // also the last element of RES_ARR_D3.
        RES_ARR_O6 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969143, 2130969144, 2130969236, 2130969237,
                2130969541, 2130969930, 2130969931, 2130969932, 2130969937, 2130969938, 2130969939, 2130969943,
                2130969944, 2130969945, 2130969946, 2130969947, 2130969951, 2130969952, 2130969953, 2130969986,
                2130969987, 2130969988, 2130969993, 2130969994, 2130969995};
        RES_ARR_P6 = new int[]{2130969763, 2130969764, 2130969765};
        RES_ARR_Q6 = new int[]{16843039, 2130968612, 2130968637, 2130968661, 2130968664, 2130968665, 2130969019, 2130969523,
                2130969726, 2130969734};
        RES_ARR_b7 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969655};
        RES_ARR_c7 = new int[]{16842960, 2130968908};
        // RES_ARR_d7 has the same six values as RES_ARR_h but is a distinct array, so a change to
        // one leaves the other unchanged.
        RES_ARR_d7 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // RES_ARR_e7 holds only 16843161, the value shared by RES_ARR_i and RES_ARR_j.
        RES_ARR_e7 = new int[]{16843161};
        RES_ARR_f7 = new int[]{2130968969};
        RES_ARR_g7 = new int[]{16843044, 16843045, 16843074, 2130969748, 2130969774, 2130969822, 2130969823, 2130969827,
                2130969940, 2130969941, 2130969942, 2130969985, 2130969997, 2130969998};
        // RES_ARR_h7 holds only 2130970014, which is also the last element of RES_ARR_Y4 and
        // RES_ARR_q5.
        RES_ARR_h7 = new int[]{2130970014};
        RES_ARR_i7 = new int[]{16842754, 16842994, 16843087};
        // RES_ARR_m7 has 27 elements. It is consecutive from 2130969830 to 2130969851, then skips
        // 2130969852 and 2130969855, so the position of a value cannot be found by subtracting the
        // first value.
        RES_ARR_m7 = new int[]{2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837,
                2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845,
                2130969846, 2130969847, 2130969848, 2130969849, 2130969850, 2130969851, 2130969853, 2130969854,
                2130969856, 2130969857, 2130969858};
        // RES_ARR_O7 has 16 elements. It ends with 2130969121, 2130969130, 2130969863 and
        // 2130969918; RES_ARR_D also contains all four, but with two other values between the
        // second and the third.
        RES_ARR_O7 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969121, 2130969130, 2130969863, 2130969918};
        RES_ARR_c8 = new int[]{2130969913};
        // RES_ARR_e8 begins with seven values below 17,000,000, followed by a long rising list of
        // large ones. The 2130969726 and 2130969734 pair of RES_ARR_t5 appears among them.
        RES_ARR_e8 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968710, 2130968711,
                2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719,
                2130968720, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968948,
                2130968949, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033,
                2130969034, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969048,
                2130969049, 2130969052, 2130969147, 2130969148, 2130969149, 2130969150, 2130969156, 2130969157,
                2130969158, 2130969159, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969648,
                2130969649, 2130969650, 2130969668, 2130969669, 2130969670, 2130969726, 2130969734, 2130969783,
                2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969815, 2130969816,
                2130969817};
        // RES_ARR_z9 has three elements. Its first, 16842804, is the value that also opens
        // RES_ARR_C, RES_ARR_D, RES_ARR_p1 and several others.
        RES_ARR_z9 = new int[]{16842804, 2130969035, 2130969036};
        RES_ARR_D9 = new int[]{16842927, 16843072, 2130968728, 2130968819, 2130968820, 2130968911, 2130968912, 2130968913,
                2130968914, 2130968915, 2130968916, 2130969344, 2130969346, 2130969524, 2130969533, 2130969596,
                2130969597, 2130969655, 2130969810, 2130969812, 2130969813, 2130969957, 2130969961, 2130969962,
                2130969963, 2130969964, 2130969965, 2130969966, 2130969968, 2130969969};
        // RES_ARR_E9 has nine elements, the first seven below 17,000,000 and the last two above
        // 2,130,000,000.
        RES_ARR_E9 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968664, 2130969744};
        RES_ARR_F9 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969999};
        RES_ARR_G9 = new int[]{16842960, 2130968653, 2130968904, 2130968905, 2130969013, 2130969244, 2130969586, 2130969638,
                2130969782, 2130970000, 2130970002};
        RES_ARR_H9 = new int[]{2130968908, 2130969692, 2130969693, 2130969694, 2130969695};
        RES_ARR_I9 = new int[]{16842752, 16842970, 2130969623, 2130969626, 2130969928};
        RES_ARR_J9 = new int[]{16842964, 2130968664, 2130968665};
        // RES_ARR_K9 holds only 16842948, which is also the first element of RES_ARR_u2,
        // RES_ARR_v2, RES_ARR_x2, RES_ARR_A3 and RES_ARR_p6.
        RES_ARR_K9 = new int[]{16842948};
        // RES_ARR_L9 is the last assignment, so once this block finishes every declared field
        // holds its value. It shares 16842960 with RES_ARR_i, RES_ARR_c7 and RES_ARR_G9, each time
        // at index 0.
        RES_ARR_L9 = new int[]{16842960, 16842994, 16842995};
    }
}
