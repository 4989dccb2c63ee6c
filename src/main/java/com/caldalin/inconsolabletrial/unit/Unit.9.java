package com.caldalin.inconsolabletrial.unit;

import java.io.Serializable;

/**
 * Base type for every unit. Cloneable lets Object.clone make field-by-field copies, so a copy
 * shares the same description strings and race constant as its source. Strings are immutable and
 * enum constants are singletons, so neither copy can alter the other's text through those
 * references. Serializable with default serialization writes both descriptions and the race along
 * with the unit. A restored unit therefore keeps the texts it had when saved, even if the texts
 * below change later.
 */
public abstract class Unit implements Cloneable, Serializable {
    /**
     * English description of the unit. Null means the text has not been filled yet.
     * initiateUnitDescriptions treats null here, or in descriptionRU, as the signal to fill both
     * fields.
     */
    public String      descriptionEN;
    /**
     * Russian counterpart of descriptionEN. The fill method always writes the two fields as a
     * pair, so they describe the same race once it has run.
     */
    public String      descriptionRU;
    
    /**
     * Chooses which pair of texts the fill method writes. It must be set before filling, because a
     * switch on a null enum throws NullPointerException before either field is touched.
     */
    public Race        race;
    
    
    /**
     * Lazily fills both descriptions from the race. Once both fields are non-null, later calls do
     * nothing, so calling it repeatedly is harmless. Every unit of one race gets identical text,
     * and an edit here changes it for all of them.
     */
    private void initiateUnitDescriptions() {
        // If both fields are already set, they are left alone, so texts assigned before this call
        // survive. If only one is null, both are overwritten. For example, a custom English text
        // is replaced by the race text when the Russian one is still missing. Set both fields or
        // neither.
        if (descriptionEN == null || descriptionRU == null) {
            // Each case must assign both fields and then break. Without the break, control falls
            // into the next case and overwrites the pair. An Orc would then end up with the Dwarf
            // texts, since no exception or check reveals it.
            switch (race) {
                // Case order has no effect on the result. Each constant matches exactly one case,
                // and any order gives the same texts.
                case Orc:
                    descriptionEN = "Orcs are bloodthirsty race living in tribal groups. They honor the traditions of their ancestors and respect only brute force. "
                            + "Their aggressive nature has made them a lot of enemies and troubles";
                    descriptionRU = "Орки это кровожадный народ живущий племенными группами. Они чтят традиции предков и уважают только грубую силу. Их агрессивный нрав нажил им множество "
                            + "врагов и неприятностей";
                    break;
                case Dwarf:
                    descriptionEN = "Dwarves are very proud and arrogant race. They staunchly uphold their king. "
                            + "There are legends about their blacksmith art. However, they do not want to share their knowledge with anyone";
                    descriptionRU = "Гномы это очень гордый и высокомерный народ. Они горой стоят за своего короля. "
                            + "Об их кузнечном искусстве слагают легенды. Впрочем они не желают ни с кем делиться своими знаниями";
                    break;
                case Human:
                    descriptionEN = "Humans are immoral and reckless, greedy and insidious. "
                            + "Constant internecine wars exhausted their former greatness. However, their power and influence are still indisputable";
                    descriptionRU = "Люди безнравны и безрассудны, жадны и коварны. "
                            + "Постоянные междоусобные войны истощили их былое величие. Однако их мощь и влияние по прежнему остаются неоспоримыми";
                    break;
                case Undead:
                    descriptionEN = "Hell is not opened  to everyone. Undead are destined to be forever attached to their fetid, decomposing bodies. "
                            + "Their minds are consumed with hatred for this unjust world, which has sended such a severe curse on them";
                    descriptionRU = "Не всем открыта дорога в ад. Неумершим суждено быть вечно привязанным к своим зловонным, разлагающимся телам. "
                            + "Их сознание поглощено ненавистью к этому несправедливому миру, обреминившему их столь суровым проклятьем";
                    break;
                case Elf:
                    descriptionEN = "Fallen creatures. Elves, once the lightest and purest race, "
                            + "have now become the embodiment of vice. Darkness swallowed their souls and only occasionally it is possible to discern in them the remnants of the former";
                    descriptionRU = "Падшие создания. Эльфы, когда-то самая светлая и чистая раса, "
                            + "ныне стала воплощением порока. Тьма поглотила их души и лишь изредка удается разглядеть в них остатки былого";
                    break;
                case Gnoll:
                    descriptionEN = "Gnolls have a humanoid body covered with thick brown hair. The head of these creatures is look like the head of a hyena. "
                            + "In terms of their dimensions, they significantly exceed people. Gnolls look tight and strong, "
                            + "and weight is given to them by a heavy bone and mountains of muscle mass";
                    descriptionRU = "Гноллы имеют гуманоидное тело, покрытое густой бурой шерстью. Голова у этих существ похожа на голову гиены. "
                            + "По своим габаритам они существенно превосходят людей. Гноллы выглядят подтянутыми и крепкими, "
                            + "а вес им придает тяжелая кость и горы мышечной массы";
                    break;
                case WildAnimal:
                    descriptionEN = "A lot of fowl is found in these region. But do not underestimate the wild animal driven into a corner. Desperate creature is able to tear its offender into pieces, not really understanding what happened";
                    descriptionRU = "Множество дичи водится в этих краях. Но не стоит недооценивать дикого зверя загнанного в угол. Ведомое отчаянием создание способно разорвать своего обидчика на куски, толком не разобрав, что произошло";
                    break;
                case GoblinsOgres:
                    descriptionEN = "The appearance of goblins is far from attractive. Small stature, wry hands and short, crooked legs. Huge ears , with clumps of hair coming out of them, eyes glowing in the darkness, a long nose with a hump and ugly yellow teeth with an intolerable stench from the mouth";
                    descriptionRU = "Внешний вид гоблинов далеко не привлекательный. Маленький рост, скрюченные руки и короткие кривые ноги. Огромные по размеру уши с клоками волос, вылезающими из них, светящиеся в темноте глаза, длинный нос с горбиком и уродливые желтые зубы с непереносимым смрадом изо рта";
                    break;
                case Harpy:
                    descriptionEN = "Perhaps there is no more terrible, greedy and unpleasant creature than the harpy. Hygiene do not care harpies. Their hair is tangled, feathers are greasy. You can determine the approach of an avid creature by the incredible stench it exudes";
                    descriptionRU = "Пожалуй, нет более страшного, жадного и неприятного создания, чем гарпия. Вопросы гигиены гарпий не заботят. Их волосы спутаны, перья засалены, а определить приближение алчного существа можно по невероятному зловонию, которое оно источает";
                    break;
                // This mixed race has its own text rather than reusing the Human or Elf case.
                // Changing either of those cases does not affect units of this race.
                case HumansElfs:
                    descriptionEN = "Not numerous representatives of humans and elves remained faithful to the ancient union, that collapsed centuries ago. "
                            + "Despised by their kindred, they keep their useless existence without any political or military influence";
                    descriptionRU = "Немногочисленные представители людей и эльфов остались верны древнему союзу, распавшемуся столетия назад. "
                            + "Презираемые сородичами, они ведут свое никчемное существование не имея никакого политического или военного влияния";
                    break;
                case Werewolf:
                    descriptionEN = "Werewolves are terrible monsters, something in between an animal and a human being. These mysterious creatures do not age and do not change their appearance for many centuries. "
                            + "They differ from the ordinary monster and animal by the human mind and insidiousness";
                    descriptionRU = "Оборотни это страшные чудовища, нечто среднее между животным и человеком. Эти загадочные существа не стареют и не меняют свой вид на протяжении многих веков. "
                            + "Они отличаются от обычного монстра и животного человеческим умом и коварностью";
                    break;
                case Cultist:
                    descriptionEN = "Acolytes of the death cult do not consider eternal life as a curse, but rather seek it. "
                            + "They are ready to pay any price and commit incredible atrocities. Some of them are lucky and the curse of eternal life overtakes them";
                    descriptionRU = "Служители культа смерти не считают вечную жизнь проклятием, а наоборот стремятся к ней. "
                            + "Они готовы платить любую цену и совершать невероятные зверства. Некоторым из них везет и проклятие вечной жизни настигает их";
                    break;
                case Barbarian:
                    descriptionEN = "Representatives of wild human tribes are called barbarians. Their entire culture is built on robbery and violence. Through harsh trials, the barbarians become unsurpassed in battle. "
                            + "Ignorant, rude, cruel people";
                    descriptionRU = "Представителей диких людских племен называют варварами. Вся их культура построена на грабежах и насилии. "
                            + "Путем суровых испытаний варвары становятся непревзойденны в битве. Невежественные, грубые, жестокие люди";
                    break;
                case Dinosaur:
                    descriptionEN = "Ancient machines for murder. They are alien to any emotions, they do not know fear. "
                            + "Eating their prey, they are only concerned with their hunger. Super-predators, the top of the food chain";
                    descriptionRU = "Древние машины для убийства. Им чужды какие бы то ни было эмоции, они не ведают страха. "
                            + "Пожирая свою жертву, их заботит лишь их голод. Сверххищники, вершина пищевой цепи";
                    break;
                case Medusa:
                    descriptionEN = "Medusas can be called attractive, if you do not look at their face, in which the snake features are clearly discernible. "
                            + "Medusas are territorial creatures. Their lair can not be entangled with anything, they equip their cave with their own victims - stone statues";
                    descriptionRU = "Медуз можно назвать привлекательными, если не смотреть на их лицо, в котором явно угадываются змеиные черты. "
                            + "Медузы территориальные существа. Их логова невозможно перепутать с чем-либо, они обустраивают свою пещеру собственными жертвами – каменные изваяния";
                    break;
                case Insect:
                    descriptionEN = "Representatives of a single mind scattered in thousands of individuals. The loss of each individual is felt by all members of the hive. "
                            + "They value their lives and the lives of their kinsmen, so they try to avoid conflicts. However, if they already got involved in the battle don't expect any mercy";
                    descriptionRU = "Представители единого разума рассредоточенного в тысячах особей. Утрата каждого индивида ощущается всеми членами улья. "
                            + "Они очень дорожат своими жизнями и жизнями своих сородичей, поэтому стараются избегать конфликтов. Однако если уж они ввязались в битву пощады не ждите";
                    break;
                case Ent:
                    descriptionEN = "The world of nature has its defenders - outlandish creatures that are produced directly from it. "
                            + "The most precise description of the ent is the definition that it is an alive tree. Huge and unhurried these creatures doze in millennial thickets until their peace is seriously disturbed";
                    descriptionRU = "Мир природы имеет своих защитников – диковинных существ, что происходят непосредственно из него. "
                            + "Наиболее точным описанием энта будет определение, что это ожившее древо. Огромные и неторопливые эти существа дремлют веками в тысячелетних чащах пока их покой кто-либо серьезно не потревожит";
                    break;
                case LizardMan:
                    descriptionEN = "Marsh inhabitants are mostly known for their aggressive nature. Nature endowed these beings with lizard heads and claws. "
                            + "Scales completely covers their bodies and has a variety of shades - from gray to green";
                    descriptionRU = "Болотные обитатели в основном известны агрессивным характером. Природа наделила этих существ головой и когтями, как у ящериц. "
                            + "Чешуя полностью покрывает их тела и имеет разнообразные оттенки – от серого до зеленого";
                    break;
                case Beast:
                    descriptionEN = "It can hardly be considered the life of these beings filled with meaning. "
                            + "Once they were subject to a powerful dark magician who gave birth to them, but death overtook him centuries ago and since then these creatures have been wandering around the world, spare no one on their way";
                    descriptionRU = "Едва ли можно считать жизнь этих существ наполненной смыслом. "
                            + "Когда то они подчинялись могущественному темному магу их породившему, но смерть настигла его столетия назад и с тех пор эти создания скитаются по свету никого ни щадя на своем пути";
                    break;
                case Demon:
                    descriptionEN = "Demons are supernatural creatures. Once upon a time they were angels, but they decided to serve the forces of evil. "
                            + "Denied by the gods, exiled, unhappy and embittered, they wander in anticipation of the last supreme court";
                    descriptionRU = "Демоны это сверхъестественные создания. Когда-то они были ангелами, но приняли решение служить силам зла. "
                            + "Отверженные богами, изгнанные, несчастные и озлобленные, скитаются они в ожидании последнего высшего суда";
                    break;
                case Dragon:
                    descriptionEN = "Dragons are amazing and majestic creatures. They lead a solitary way of life, but often unite with their kinsmen in clans. "
                            + "These creatures have many ethnic groups. Almost all representatives are distinguished by aggressiveness and spiteful disposition";
                    descriptionRU = "Драконы – удивительные и величественные создания. Они ведут уединенный образ жизни, но нередко объединяется со своими сородичами в кланы. "
                            + "Эти создания имеют множество этнических групп. Практически все представители отличаются агрессивностью и злобным нравом";
                    break;
                case Naga:
                    descriptionEN = "The appearance of the upper half of the naga, like humans, is unique and, despite the militant lifestyle, almost never has scars. "
                            + "The lower half, represented by the snake's tail, has a dense scales and a huge amount of muscles. A worthless enemy will be simply strangled by naga's tail";
                    descriptionRU = "Внешность верхней половины у наг, как и у людей, уникальна и не смотря на воинственный образ жизни почти не имеет шрамов. "
                            + "Нижняя половина, представленная змеиным хвостом, имеет плотную чешую и огромное количество мышц. Недостойного противника нага просто задушит хвостом";
                    break;
                case Spider:
                    descriptionEN = "Woe to the one who meets on his way a giant spider. No armor will save from its deadly mandible. "
                            + "Spider toxin trapped in the body will turn the internal organs into a liquid, after which the unfortunate victim will be sucked till the last to drop";
                    descriptionRU = "Горе тому, кто встретит на своем пути гигантского паука. Никакой доспех не спасет от его смертоносных жвал. "
                            + "Паучий токсин попав в тело превратит внутренние органы в жижу, после чего несчастная жертва будет высосана до последней капли";
                    break;
                case Sphinx:
                    descriptionEN = "Sphinx is an unremitting guard and a bloodthirsty predator. "
                            + "Standing on his post, he asks a riddle to every traveler passing by, and woe to who can not find the answer";
                    descriptionRU = "Сфинкс - неустанный страж и кровожадный хищник. "
                            + "Стоя на своем посту, он задает каждому проходящему мимо путнику загадку, и горе тому, если он не сможет найти ответа";
                    break;
                case AncientGod:
                    descriptionEN = "Powerful creatures from another dimension. Each race has legends dedicated to them. "
                            + "It is for certain unknown why they are visiting our world, but judging by their deeds, their intentions are dark";
                    descriptionRU = "Могущественные создания из другого измерения. У каждой расы есть легенды посвященные им. Их боготворят и боятся. "
                            + "Доподлинно неизвестно зачем они посещают наш мир, но судя по их деяниям, намерения у них темны";
                    break;
                case Elemental:
                    descriptionEN = "Each element has a reasonable representative of their power - a spontaneous spirit. "
                            + "The Spirit is the source of power, it is the highest hypostasis of one or another element or of their aggregates, and only after the spirit the executing beings are followed. "
                            + "These creatures can be called elementals";
                    descriptionRU = "У каждой стихии есть разумный представитель их силы – стихийный дух. Дух – это исток сил, это наивысшая ипостась той или иной стихии или их совокупностей и лишь после духа следуют исполняющие существа. "
                            + "Этих существ и можно назвать элементалями";
                    break;
                // Unique units share only this generic pair. A unit that needs its own lore must
                // set both fields before the fill runs, since the guard keeps texts only when
                // neither is null.
                case Unique:
                    descriptionEN = "Representative of a unique race";
                    descriptionRU = "Представитель уникальной расы";
                    break;
                // Every Race constant without a case lands here. Adding a constant to Race without
                // adding a case makes filling fail with IllegalArgumentException. The throw
                // happens before any assignment, so both fields keep their previous values and a
                // null one stays null. The exception carries no message, so the race that caused
                // it is not reported.
                default:
                    throw new IllegalArgumentException();
            }
        }
    }
    
}
