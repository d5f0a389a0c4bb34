/*
 * Holds one relation request between two members with its type, a listener and the resulting
 * relation; followingTask fixes the type at 3.
 */
package com.daltador.alive.entities.hprelations;

class HPRelationTask {
    final String MemberA, MemberB;
    final int RelationType;

    HPRelationListener Callback;
    HPRelation Relation;

    private HPRelationTask(String memberA, String memberB, int relationType) {
        MemberA = memberA;
        MemberB = memberB;
        RelationType = relationType;
    }

    static HPRelationTask followingTask(String memberA, String memberB) {
        return new HPRelationTask(memberA, memberB, 3);
    }
}
